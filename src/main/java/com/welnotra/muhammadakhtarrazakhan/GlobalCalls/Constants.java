package com.welnotra.muhammadakhtarrazakhan.GlobalCalls;

/**
 * Values shared between screens: the chosen language, and how Back leaves a product page
 * (back_stack_counter 3 returns to the list the detail was opened from, 99 to the services).
 */
public class Constants {
    public static int language_type;
    public static boolean back_stack;
    public static int back_stack_counter;
}
