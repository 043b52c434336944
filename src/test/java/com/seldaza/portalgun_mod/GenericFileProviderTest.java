/*
 * Writes a file into the app's private files directory and asks FileProvider for its URI under the
 * com.seldaza.portalgun_mod.provider authority. It then reads the file back through the content
 * resolver. This shows the provider is registered and its configured paths cover that directory.
 */
package com.seldaza.portalgun_mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void servesAFileOfTheAppThroughItsContentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] bytes = "shared addon".getBytes(StandardCharsets.UTF_8);
        File file = new File(context.getFilesDir(), "addon.mcaddon");
        Files.write(file.toPath(), bytes);

        // getUriForFile throws IllegalArgumentException when no configured path covers the file,
        // so a wrong path setup fails here.
        Uri uri = FileProvider.getUriForFile(context, "com.seldaza.portalgun_mod.provider", file);

        assertEquals("content", uri.getScheme());
        // Reading through the resolver goes through the registered provider. Try-with-resources
        // closes the stream even if the assertion fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
