/*
 * Stores app settings and the id of one chosen animation in Paper's default book. The chosen
 * animation sits under a single key, so saving a new one replaces the old, and clearing removes it
 * only when the given animation is the stored one. Each Preference reads its key on every call, so
 * no value is cached in memory.
 */
package com.renrenix.chanim.util;

import com.renrenix.chanim.model.AnimationScreen;

import io.paperdb.Paper;

public class AnimationPrefs {

    /**
     * The defaultValue field is used only when the key is absent. setValue writes storage but
     * never updates it.
     */
    public static class Preference<T> {

        private final String prefKey;
        private T defaultValue;

        Preference(String key, T defaultValue) {
            this.prefKey = key;
            this.defaultValue = defaultValue;
        }

        public T getValue() {
            return Paper.book().read(prefKey, defaultValue);
        }

        public void setValue(T value) {
            Paper.book().write(prefKey, value);
        }

    }

    public static String getSavedAnimationId() {
        return Paper.book().read("ch_anim", "");
    }

    public static boolean isSavedAnimation(AnimationScreen animation) {
        // Reading without a default yields null when nothing is saved, and equals(null) is false,
        // so no animation counts as saved then.
        return animation.getIdForFile().equals(Paper.book().read("ch_anim"));
    }

    public static void clearSavedAnimation(AnimationScreen animation) {
        String id = animation.getIdForFile();
        // Comparing first keeps clearing one animation from removing a different one that was
        // saved later.
        if (id.equals(AnimationPrefs.getSavedAnimationId())) {
            Paper.book().delete("ch_anim");
        }
    }

    public static void saveAnimation(AnimationScreen animation) {
        String id = animation.getIdForFile();
        Paper.book().write("ch_anim", id);
    }

    /**
     * All four switches read as true until a value is written.
     */
    public static Preference<Boolean> showDateAndTimePref = new Preference<>("showDateAndTime", true);
    public static Preference<Boolean> enableModulePref = new Preference<>("enableModule", true);
    public static Preference<Boolean> mutedPref = new Preference<>("muted", true);
    public static Preference<Boolean> dontloopVideoPref = new Preference<>("dontloopVideo", true);

}
