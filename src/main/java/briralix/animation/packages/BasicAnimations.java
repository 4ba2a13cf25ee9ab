package briralix.animation.packages;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for flipping pages: the new page comes in from the right edge while the old one
 * leaves to the left.
 */
public class BasicAnimations {
	private static final int DURATION = 500;

	public static Animation inFromRightAnimation()
	{
		return slide(1.0f, 0.0f);
	}

	public static Animation outToLeftAnimation()
	{
		return slide(0.0f, -1.0f);
	}

	private static Animation slide(float fromX, float toX)
	{
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		animation.setDuration(DURATION);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}
}
