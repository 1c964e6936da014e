/*
 * The count is stored in shared preferences under book_count, so it persists across launches.
 */
package controllers;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewManager;

/**
 * Counts completed bookings and asks for a store review once enough have been made.
 */
public final class AppRater {
    public static final int BOOKINGS_BEFORE_REVIEW = 3;
    public final prefs.PreferencesRepository repository;
    public final ReviewManager reviewManager;
    public Activity activity;

    public AppRater(prefs.PreferencesRepository repository, ReviewManager reviewManager) {
        this.repository = repository;
        this.reviewManager = reviewManager;
    }

    public final void countBook() {
        SharedPreferences preferences = repository.getPreferences();
        // A missing key reads as 0, so the first booking stores 1.
        int count = preferences.getInt("book_count", 0) + 1;
        preferences.edit().putInt("book_count", count).apply();
        // The test is equality, so the review flow is requested once, when the count reaches
        // exactly 3; the fourth and later bookings pass by.
        if (count == BOOKINGS_BEFORE_REVIEW) {
            reviewManager.requestReviewFlow().addOnCompleteListener(new ui.UiCallback(0, this));
        }
    }
}
