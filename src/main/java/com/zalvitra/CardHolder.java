package com.zalvitra;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards the after-call screen offers, set once by the app at start. Each card opens its
 * intent when tapped.
 */
public class CardHolder {
    private static List<CardItem> cards = new ArrayList<>();

    public static void initialize(List<CardItem> items) {
        cards = items;
    }

    public static List<CardItem> getCards() {
        return cards;
    }

    public static class CardItem {
        private final int titleRes;
        private final int iconRes;
        private final Intent intent;

        public CardItem(int titleRes, int iconRes, Intent intent) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.intent = intent;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
