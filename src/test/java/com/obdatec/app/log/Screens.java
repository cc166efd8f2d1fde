/*
 * Static helpers shared by the log tests; the class has no instances. Feed lookups go from the
 * main activity's current fragment to a pager page found by its tag, and then to that page's list.
 * They wait with AppTest.waitUntil and settle with AppTest.idle, so that rows and dialogs loaded
 * asynchronously are present before they are read. Text matching works on a newline-joined dump of
 * every visible TextView. The gallery helper stores files in a static list, and the Gallery
 * provider returns that list once it is registered under the media store authority.
 */
package com.obdatec.app.log;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.AppTest;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What the log tests share: the feed's pages and rows, dialogs, and the device's photo gallery and
 * camera app.
 */
final class Screens {

    private Screens() {
    }

    /** The list of the logs tab's feed at this position (0 global, 1 following, 2 me), once it has rows. */
    static RecyclerView feed(MainActivity main, int position) {
        // All three conditions are rechecked on each poll, and page and list are fetched again
        // each time, because the page fragment may be created late.
        AppTest.waitUntil(() -> main.getNavController().getCurrentFrag().isResumed()
                && page(main, position) != null && list(page(main, position)).getAdapter().getItemCount() > 0);
        return list(page(main, position));
    }

    private static Fragment page(MainActivity main, int position) {
        // "android:switcher:<container id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this returns null until that page has been instantiated.
        return main.getNavController().getCurrentFrag().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.log_fragment_container + ":" + position);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.log_recycler_view);
    }

    /** The adapter position of the first row showing this text, or -1; pages in more as it goes. */
    static int find(RecyclerView list, String text) {
        // The item count is read on every pass, so rows that a page load appends during the scan
        // are searched too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row has no view holder until it is laid out; scrolling to it and idling binds it,
            // and binding the loading row also pulls in the next page.
            list.scrollToPosition(i);
            AppTest.idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // If the holder is still null, the position is skipped and the scan continues.
            if (row != null && texts(row.itemView).contains(text)) return i;
        }
        return -1;
    }

    /** Every text shown in a view and its children; a text holding the given text counts as it. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with all its children, so hidden
        // text never matches.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each text is followed by a newline, so a contains-check can match a whole text or part
        // of one.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Dismisses the dialogs on screen (the tab's onboarding screen among them). */
    static void dismissDialogs() {
        // Iterates every dialog ever shown and dismisses only those still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
        // Idling lets the dismissals and any resulting state changes settle before the caller goes
        // on.
        AppTest.idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the latest dialog, title and buttons included. */
    static String dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }

    /** Taps an item of the latest list dialog by its text. */
    static void pickItem(String text) {
        // The latest dialog must be an appcompat AlertDialog with a list; any other dialog makes
        // the cast fail.
        ListView items = ((AlertDialog) latestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so the text must equal the whole item,
            // not part of it.
            if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                AppTest.idle();
                return;
            }
        }
        // Throwing AssertionError makes a missing item fail the calling test directly.
        throw new AssertionError("No item " + text);
    }

    /** Writes a small real JPEG. */
    static File jpeg(File file, int width, int height) throws IOException {
        // Missing parent directories are created so that ImageIO can open the file.
        file.getParentFile().mkdirs();
        // A new BufferedImage is all black; only its size and format matter here.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Puts these photos in the device's media store, newest first, as a gallery app would find them. */
    static void gallery(List<File> photos) {
        // Copied, so later changes to the caller's list do not alter what the provider returns.
        Gallery.photos = new ArrayList<>(photos);
        // Registers a provider instance under the media store authority; it reads the static list
        // at query time.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Installs a camera app that answers the capture intent. */
    static void cameraApp(Application app) {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // The DEFAULT category is needed for an implicit capture intent to resolve to this
        // activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /** The media store of the gallery: images with their id, path and rotation; no thumbnails. */
    public static class Gallery extends ContentProvider {
        static List<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI whose path contains "thumbnails" gets an empty cursor with only the DATA
            // column, so thumbnail lookups always find nothing.
            if (uri.getPath().contains("thumbnails")) return new MatrixCursor(new String[]{MediaStore.Images.Thumbnails.DATA});
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            // Ids run from 1 in list order, and every orientation is 0; projection, selection,
            // arguments and sort are ignored. For example, two photos give the rows (1, first
            // path, 0) and (2, second path, 0).
            for (int i = 0; i < photos.size(); i++) cursor.addRow(new Object[]{i + 1, photos.get(i).getAbsolutePath(), 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing: insert returns null and the other two
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
