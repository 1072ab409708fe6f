/*
 * Reaches a file through the content resolver, by a URI whose path is the file's name in the app's
 * files folder. It checks the bytes read, the name and size row, and the type. Writes must throw,
 * and an absent file must fail to open.
 */
package com.obrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareProviderTest
{
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void servesTheAppsFileByContentUri() throws Exception
	{
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "game.txt");
		// Nine bytes, the size the query row must report.
		Files.write(file.toPath(), "red moves".getBytes());
		Uri uri = Uri.parse("content://com.obrovel.xiangqi.share/game.txt");
		try (InputStream in = resolver.openInputStream(uri))
		{
			assertEquals("red moves", new String(in.readAllBytes()));
		}
		try (Cursor cursor = resolver.query(uri, null, null, null, null))
		{
			assertTrue(cursor.moveToFirst());
			// The row's column 0 must be the display name and column 1 the size, in that order.
			assertEquals("game.txt", cursor.getString(0));
			assertEquals(9, cursor.getLong(1));
		}
		// The .txt name must map to text/plain.
		assertEquals("text/plain", resolver.getType(uri));
		assertThrows(UnsupportedOperationException.class, () -> resolver.insert(uri, new ContentValues()));
		assertThrows(UnsupportedOperationException.class, () -> resolver.update(uri, null, null, null));
		assertThrows(UnsupportedOperationException.class, () -> resolver.delete(uri, null, null));
	}

	@Test
	public void missingFileFails()
	{
		assertThrows(FileNotFoundException.class,
			() -> resolver.openInputStream(Uri.parse("content://com.obrovel.xiangqi.share/none.txt")));
	}
}
