/*
 * Checks the mod catalogue from ModsRepository under Robolectric, so real app resources resolve.
 * It pins the order, titles and description strings of the six entries and requires every image id
 * to load. It also covers lookup by id with bad inputs, the rating clamp and empty-image default
 * in ModInfo, and the key that generateKey derives.
 */
package com.seldaza.portalgun_mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;

import com.seldaza.portalgun_mod.data.ModInfo;
import com.seldaza.portalgun_mod.data.source.ModsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void getItemsGivesTheSixAddonsWithTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        List<ModInfo> items = ModsRepository.getItems();

        String[] titles = new String[items.size()];
        int[] descriptions = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ModInfo item = items.get(i);
            titles[i] = item.getTitle();
            descriptions[i] = item.getDescription();
            // getDrawable throws Resources.NotFoundException for an unknown id, so these checks
            // fail on any broken resource reference. A description must also resolve to non-empty
            // text.
            assertFalse(resources.getString(item.getDescription()).isEmpty());
            assertNotNull(resources.getDrawable(item.getSmallImage(), null));
            for (int image : item.getBigImages()) {
                assertNotNull(resources.getDrawable(image, null));
            }
            for (int image : item.getDescriptionImages()) {
                assertNotNull(resources.getDrawable(image, null));
            }
        }
        // Titles are compared character for character and in list order, so any rename or reorder
        // breaks this test.
        assertArrayEquals(new String[]{"Portal Gun V5 Addon)", "Portal 2 Decoration Addon", "Loginigun Addon",
                "Portal Cores Addon", "Portal Gun", "Portal Gun Addon_Command (Redstone) Addon"}, titles);
        // Description ids do not follow list position: entry one uses text_description_6, and
        // entry three uses text_description_1.
        assertArrayEquals(new int[]{R.string.text_description_6, R.string.text_description_5, R.string.text_description_1,
                R.string.text_description_2, R.string.text_description_3, R.string.text_description_4}, descriptions);
        // The third and second entries must point at different URLs.
        assertNotEquals(items.get(2).getUrl(), items.get(1).getUrl());
    }

    @Test
    public void getItemByIdFindsAnEntryOrGivesNull() {
        ModInfo third = ModsRepository.getItems().get(2);

        // assertSame requires getItemById to return the same instance held in the list, not an
        // equal copy.
        assertSame(third, ModsRepository.getItemById(third.getId()));
        // Null, empty and unknown ids must all give null instead of throwing.
        assertNull(ModsRepository.getItemById(null));
        assertNull(ModsRepository.getItemById(""));
        assertNull(ModsRepository.getItemById("unknown"));
    }

    @Test
    public void modInfoClampsTheRatingAndGivesNoImageForAnEmptyArray() {
        // The fifth constructor argument is the rating. 7 comes back as 5 and -2 as 0, so ratings
        // are kept within 0 to 5.
        assertEquals(5, new ModInfo("a", "A", new int[0], 0, 7, 0, "u", "", "", new int[0]).getRating());
        ModInfo entry = new ModInfo("b", "B", new int[0], 0, -2, 0, "u", "", "", new int[0]);
        assertEquals(0, entry.getRating());
        // With empty image arrays, getFirstImage gives 0 instead of failing.
        assertEquals(0, entry.getFirstImage());
    }

    @Test
    public void generateKeyIsTheMd5OfTitleAndUrl() {
        ModInfo first = new ModInfo("a", "A", new int[0], 0, 5, 0, "u", "", "", new int[0]);
        ModInfo second = new ModInfo("b", "B", new int[0], 0, 5, 0, "u", "", "", new int[0]);

        // The expected digest is fixed for the third catalogue entry, so changing its title or URL
        // changes this value.
        assertEquals("0bee614e71e0c72c612a72dcc1946b35", ModsRepository.getItems().get(2).generateKey());
        // The two entries share a URL and differ only in id and title, so their keys must still
        // differ.
        assertNotEquals(first.generateKey(), second.generateKey());
    }
}
