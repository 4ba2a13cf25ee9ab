package briralix.generic.functions;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * A random id made on the first call and kept in the app's private storage, so every later call,
 * also after a restart, returns the same value.
 */
public class InstallationId {
	private static final String INSTALLATION = "INSTALLATION";

	public synchronized static String id(Context ctx)
	{
		File installation = new File(ctx.getFilesDir(), INSTALLATION);
		try
		{
			if (!installation.exists())
			{
				FileOutputStream out = new FileOutputStream(installation);
				out.write(UUID.randomUUID().toString().getBytes());
				out.close();
			}
			RandomAccessFile in = new RandomAccessFile(installation, "r");
			byte[] bytes = new byte[(int) in.length()];
			in.readFully(bytes);
			in.close();
			return new String(bytes);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
