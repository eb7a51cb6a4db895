/*
 * Holds a static ChAnimConfig returned by getInstance, plus a nested LaunchSpec that carries a
 * width, a height and an Intent, exposed only through getters.
 */
package com.renrenix.chanim;

import android.content.Intent;

import java.io.Serializable;

public class ChAnimConfig implements Serializable {
    private static ChAnimConfig instance;

    public static ChAnimConfig getInstance() {
        return instance;
    }

    public static class LaunchSpec {


        private int width;
        private int height;
        private Intent intent;

        public int getHeight() {
            return height;
        }

        public Intent getIntent() {
            return intent;
        }

        public int getWidth() {
            return width;
        }

    }

}
