package com.welnotra.muhammadakhtarrazakhan.Models;

/**
 * Named by an API call or a callback; no screen reads its fields yet.
 */
public class FeatureProduct {
}
