/*
 * Builds and serves a fixed, in-memory catalog of ModInfo entries held in static state for the
 * whole process. getItems fills the list lazily on first use and hands back that same list
 * afterwards, while getItemById scans it linearly. initItems appends six hard-coded entries
 * through addItem. Each entry gets a fresh random UUID as its id, so ids last only as long as the
 * list that created them.
 */
package com.seldaza.portalgun_mod.data.source;

import com.seldaza.portalgun_mod.R;
import com.seldaza.portalgun_mod.data.ModInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ModsRepository {
    /**
     * Null until the first getItems call; after that, the single list that getItemById scans and
     * that callers receive.
     */
    private static List<ModInfo> items;

    public static List<ModInfo> getItems() {
        // A missing or empty list triggers a full rebuild, so an emptied list comes back refilled
        // with new random ids.
        if (items == null || items.isEmpty()) {
            initItems();
        }

        // Returns the field itself, not a copy, so any change a caller makes is seen by later
        // callers and by getItemById.
        return items;
    }

    public static ModInfo getItemById(String id) {
        // A null or empty id returns null at once without reading the list.
        if (id != null && !id.isEmpty()) {
            // Reads the field directly without building it, so entries are found only after
            // getItems has run. An id saved before a rebuild will not match, because every rebuild
            // draws new UUIDs.
            for (ModInfo item : items) {
                if (item.getId().equals(id)) {
                    return item;
                }
            }
        }
        
        // Also reached when no entry's id equals the given one; otherwise the first match in list
        // order is returned.
        return null;
    }

    private static void initItems() {
        // Replaces any earlier list outright, and entries are appended in the order below, which
        // is the order getItems returns.
        items = new ArrayList<>();

        // Every entry shares the same small drawable, a rating of 5 and the same red and blue
        // caption pair; only the title, images, description and url differ.
        addItem("Portal Gun V5 Addon)",
                new int[]{R.drawable.item_6_0},
                R.drawable.etc, 5, R.string.text_description_6, "https://files.example/modpe-v2/gun/Portal%20Gun%20v5.mcaddon", "Minecraft", "Mods & Addons",
                new int[]{
                        R.drawable.item_6_1,
                        R.drawable.item_6_2,
                        R.drawable.item_6_3,
                        R.drawable.item_6_4,
                        R.drawable.item_6_5,
                        R.drawable.item_6_6,
                        R.drawable.item_6_7,
                        R.drawable.item_6_8,
                        R.drawable.item_6_9,
                        R.drawable.item_6_10,
                        R.drawable.item_6_11,
                        R.drawable.item_6_12,
                });

        addItem("Portal 2 Decoration Addon",
                new int[]{R.drawable.item_5_0},
                R.drawable.etc, 5, R.string.text_description_5, "https://files.example/modpe-v2/portal/Portal%202%20Decoration%20Addon.mcaddon", "Minecraft", "Mods & Addons",
                new int[]{
                        R.drawable.item_5_1,
                        R.drawable.item_5_2,
                        R.drawable.item_5_3,
                        R.drawable.item_5_4,
                        R.drawable.item_5_5,
                        R.drawable.item_5_6,
                        R.drawable.item_5_7,
                        R.drawable.item_5_8,
                        R.drawable.item_5_9,
                        R.drawable.item_5_10,
                        R.drawable.item_5_11,
                        R.drawable.item_5_12,
                        R.drawable.item_5_13,
                        R.drawable.item_5_14,
                });


        addItem("Loginigun Addon",
                new int[]{R.drawable.item_1_1},
                R.drawable.etc, 5, R.string.text_description_1, "https://files.example/modpe-v2/portal/LoginigunAddonVer5Update.mcaddon", "Minecraft", "Mods & Addons",
                new int[]{
                        R.drawable.item_1_1,
                        R.drawable.item_1_2,
                        R.drawable.item_1_3,
                        R.drawable.item_1_4});

        addItem("Portal Cores Addon",
                new int[]{R.drawable.item_2_1},
                R.drawable.etc, 5, R.string.text_description_2, "https://files.example/modpe-v2/portal/Portal%20Cores%20Addon.mcaddon", "Minecraft", "Mods & Addons",
                new int[]{
                        R.drawable.item_2_1,
                        R.drawable.item_2_2,
                        R.drawable.item_2_3,
                        R.drawable.item_2_4,
                        R.drawable.item_2_5,
                        R.drawable.item_2_6
                });


        addItem("Portal Gun",
                new int[]{R.drawable.item_3_1},
                R.drawable.etc, 5, R.string.text_description_3, "https://files.example/modpe-v2/portal/Portal%20Gun%20v6.5.mcaddon", "Minecraft", "Mods & Addons",
                new int[]{
                        R.drawable.item_3_1,
                        R.drawable.item_3_2,
                        R.drawable.item_3_3e,
                        R.drawable.item_3_4,
                        R.drawable.item_3_5,
                        R.drawable.item_3_6
                });


        addItem("Portal Gun Addon_Command (Redstone) Addon",
                new int[]{R.drawable.item_4_1},
                R.drawable.etc, 5, R.string.text_description_4, "https://files.example/modpe-v2/portal/Portal%20Gun%20Addon_Command%20%28Redstone%29%20Addon.mcaddon", "Minecraft", "Mods & Addons",
                new int[]{
                        R.drawable.item_4_1,
                        R.drawable.item_4_2,
                        R.drawable.item_4_3});
    }

    /**
     * Single-image form that wraps each resource id in a one-element array, so the entry looks the
     * same as one built from arrays.
     */
    private static void addItem(String title, int bigImage, int smallImage,
                                int rating, int description, String url,
                                String redAreaText, String blueAreaText,
                                int descriptionImage) {
        items.add(new ModInfo(UUID.randomUUID().toString(), title,
                new int[] {bigImage}, smallImage, rating, description, url, redAreaText,
                blueAreaText, new int[] {descriptionImage}));
    }

    /**
     * Array form used by initItems: the given arrays are stored in the new ModInfo as passed, next
     * to a new UUID string as its id.
     */
    private static void addItem(String title, int[] bigImages, int smallImage,
                                int rating, int description, String url,
                                String redAreaText, String blueAreaText,
                                int[] descriptionImages) {
        items.add(new ModInfo(UUID.randomUUID().toString(), title,
                bigImages, smallImage, rating, description, url, redAreaText,
                blueAreaText, descriptionImages));
    }
}
