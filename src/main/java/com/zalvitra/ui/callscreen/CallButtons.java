/*
 * Maps one button index onto a pair of resources, an end-call icon and an answer animation, giving
 * 2 × 7 = 14 combinations; cycleIndex keeps an index inside that range.
 */
package com.zalvitra.ui.callscreen;

import android.util.Pair;

import com.zalvitra.R;

public class CallButtons {

    private static final int[] callEndIcons = new int[]{
            R.drawable.cc_call_end_1,
            R.drawable.cc_call_end_2,
    };

    private static final int[] answerAnimations = new int[]{
            R.raw.cc_call_answer_1,
            R.raw.cc_call_answer_2,
            R.raw.cc_call_answer_3,
            R.raw.cc_call_answer_4,
            R.raw.cc_call_answer_5,
            R.raw.cc_call_answer_6,
            R.raw.cc_call_answer_7,
    };

    // One index encodes both the end-call icon and the answer animation
    public static Pair<Integer, Integer> getButtonResources(int index) {
        // The remainder picks the icon and the quotient picks the animation: index 5 gives icon 5
        // % 2 = 1 and animation 5 / 2 % 7 = 2, the second icon with the third animation.
        int callEndIcon = callEndIcons[index % callEndIcons.length];
        int answerAnimation = answerAnimations[index / callEndIcons.length % answerAnimations.length];
        return new Pair<>(callEndIcon, answerAnimation);
    }

    // Wraps the index into the range of available combinations
    public static int cycleIndex(int index) {
        int size = callEndIcons.length * answerAnimations.length;
        // Negative values are raised by whole cycles, so -1 becomes 13, and the modulo turns 15
        // into 1.
        while (index < 0) {
            index += size;
        }
        return index % size;
    }
}
