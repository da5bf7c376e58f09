/*
 * Keeps the app's favorites, item status strings and two review flags in four separate
 * SharedPreferences files, with the lists stored as Gson JSON arrays and the flags as booleans.
 * Each list operation reads the whole stored list, changes it in memory and writes the full JSON
 * back with a synchronous commit, so no state is cached in the object between calls. addFavorite
 * and updateStatus act as toggles that remove a matching entry instead of adding it. The readers
 * return null when nothing has been stored yet, and the add and toggle methods then start from an
 * empty list.
 */
package valrobex.newspaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

    /**
     * Constants starting with PREFS_ are preference file names passed to getSharedPreferences; the
     * others are keys inside those files.
     */
    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Product_Favorite";
    public static final String STATUS_OFF = "Product_StatusOff";
    public static final String PREFS_STATUS = "PRODUCT_STATUS";
    public static final String PREFS_REVIEW = "REVIEW_STATUS";
    public static final String REVIEW_YES = "REVIEW_YES";

    public static final String PREFS_REVIEW_DONE = "REVIEW_STATUS_DONE";
    public static final String REVIEW_YES_DONE = "REVIEW_YES_DONE";


    public void reviewStatus(Context context, boolean isReview) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_REVIEW, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(REVIEW_YES, isReview);
        // commit blocks until the value is written, so a fetchStatusOfReview call right after it
        // sees the new flag.
        editor.commit();

    }

    public void reviewStatusDone(Context context, boolean isDone) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_REVIEW_DONE, Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(REVIEW_YES_DONE, isDone);
        editor.commit();

    }

    public void saveFavorites(Context context, List<FavoriteDataManager> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        // The whole list is serialized as one JSON array and replaces whatever was stored under
        // FAVORITES.
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        editor.commit();
    }

    public void saveStatus(Context context, List<String> status) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_STATUS, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(status);

        editor.putString(STATUS_OFF, jsonFavorites);

        editor.commit();
    }

    /**
     * Toggles by title: with stored titles [A, B], adding A leaves [B] and adding C gives [A, B,
     * C].
     */
    public void addFavorite(Context context, FavoriteDataManager favorite) {
        List<FavoriteDataManager> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<FavoriteDataManager>();

        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getTitle().equals(favorite.getTitle())) {
               // removeFavorite reloads and saves the list itself, so returning here skips the add
               // and the second save.
               removeFavorite(context, favorite);
               return;
            }
        }


        favorites.add(favorite);
        saveFavorites(context, favorites);
    }

    public void addStatus(Context context, String status) {
        // Unlike updateStatus, this only adds and never removes, so calling it twice with the same
        // string stores it once.
        List<String> statuses = fetchStatusOfItem(context);

        //initialize the object if it is null
        if (statuses == null)
            statuses = new ArrayList<String>();

        //checks if item already exists and return if it does
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).equals(status)) {
               return;
            }
        }


        statuses.add(status);
        saveStatus(context, statuses);
    }

    /**
     * Toggles membership: with stored ["x"], passing "x" leaves [] and passing "y" gives ["x",
     * "y"].
     */
    public void updateStatus(Context context, String status) {
        List<String> statuses = fetchStatusOfItem(context);

        //initialize the object if it is null
        if (statuses == null)
            statuses = new ArrayList<String>();

        //checks if item already exists and removes it if it does
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).equals(status)) {
               markAsUnread(context, status);

                return;
            }
        }

        statuses.add(status);
        saveStatus(context, statuses);
    }


    /**
     * If nothing has been stored yet, nothing is written. Otherwise every entry with the same
     * title is dropped, not just the first equal one.
     */
    public void removeFavorite(Context context, FavoriteDataManager favorite) {
        ArrayList<FavoriteDataManager> favorites = getFavorites(context);
        ArrayList<FavoriteDataManager> tempFavorites = new ArrayList<>();
        if (favorites != null) {

            // This remove relies on FavoriteDataManager.equals; the title filter below still drops
            // same-titled entries whatever equals does.
            favorites.remove(favorite);
            for (int i = 0; i < favorites.size(); i++) {
        if(!favorites.get(i).getTitle().equals(favorite.getTitle()))
            tempFavorites.add(favorites.get(i));
            }

            saveFavorites(context, tempFavorites);
        }
    }

    public void markAsUnread(Context context, String status) {
        ArrayList<String> statuses = fetchStatusOfItem(context);

        if (statuses != null) {
            // remove(Object) drops only the first equal string; addStatus and updateStatus keep
            // each string at most once.
            statuses.remove(status);
            saveStatus(context, statuses);
        }
    }

    /**
     * Returns null, not an empty list, when no favorites have ever been saved.
     */
    public ArrayList<FavoriteDataManager> getFavorites(Context context) {
        SharedPreferences settings;
        List<FavoriteDataManager> favorites;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            FavoriteDataManager[] favoriteItems = gson.fromJson(jsonFavorites,
                    FavoriteDataManager[].class);

            // Arrays.asList gives a fixed-size list, so the ArrayList copy on the next line is
            // what lets callers add and remove entries.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<FavoriteDataManager>(favorites);
        } else
            return null;

        return (ArrayList<FavoriteDataManager>) favorites;
    }

    /**
     * Returns null when the status key has never been written.
     */
    public ArrayList<String> fetchStatusOfItem(Context context) {
        SharedPreferences settings;
        List<String> status;

        settings = context.getSharedPreferences(PREFS_STATUS, Context.MODE_PRIVATE);

        if (settings.contains(STATUS_OFF)) {
            String jsonStatus = settings.getString(STATUS_OFF, null);
            Gson gson = new Gson();
            String[] filterStatus = gson.fromJson(jsonStatus,
                    String[].class);

            status = Arrays.asList(filterStatus);
            // Copied for the same reason as in getFavorites: markAsUnread and addStatus change the
            // returned list.
            status = new ArrayList<String>(status);
        } else
            return null;

        return (ArrayList<String>) status;
    }



    /**
     * A missing key and a stored false both give false.
     */
    public Boolean fetchStatusOfReview(Context context) {
        SharedPreferences settings;
        Boolean isReview;

        settings = context.getSharedPreferences(PREFS_REVIEW, Context.MODE_PRIVATE);

        if (settings.contains(REVIEW_YES)) {
            isReview = settings.getBoolean(REVIEW_YES, false);

        } else
            return false;

        return isReview;
    }

    /**
     * Reads the review-done flag from its own preference file, separate from the review flag.
     */
    public Boolean fetchStatusOfReviewDone(Context context) {
        SharedPreferences settings;
        Boolean isReview;

        settings = context.getSharedPreferences(PREFS_REVIEW_DONE, Context.MODE_PRIVATE);

        if (settings.contains(REVIEW_YES_DONE)) {
            isReview = settings.getBoolean(REVIEW_YES_DONE, false);

        } else
            return false;

        return isReview;
    }


    /**
     * Flips the review flag: if it was never set, the first call stores true and the second stores
     * false.
     */
    public void updateReviewStatus(Context context) {

        if(fetchStatusOfReview(context)){
            reviewStatus(context , false);
        }

        else
        {
            reviewStatus(context, true);
        }
    }

    /**
     * Flips the review-done flag the same way, starting from false when the key is absent.
     */
    public void updateReviewDoneStatus(Context context) {

        if(fetchStatusOfReviewDone(context)){
            reviewStatusDone(context , false);
        }

        else
        {
            reviewStatusDone(context, true);
        }
    }

}
