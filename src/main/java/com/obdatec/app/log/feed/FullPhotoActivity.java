/*
 * Shows a full-screen, horizontally paged viewer for the photo strings passed in the launching
 * intent, opening at a given index. It reads the "media" and "currentPhoto" extras before the
 * layout is set. It then keeps a "page x of n" label in step from three places: at start, when a
 * scroll comes to rest, and when the snap helper chooses a fling target. A custom LinearSnapHelper
 * limits each fling to the neighbouring page.
 */
package com.obdatec.app.log.feed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.obdatec.app.R;
import com.obdatec.app.adapters.FullPhotosAdapter;

import java.util.ArrayList;

public class FullPhotoActivity extends AppCompatActivity {

    /**
     * Filled from the "media" extra and shared by the adapter and every page-count update.
     */
    private ArrayList<String> media;
    /**
     * Zero-based starting index from "currentPhoto"; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int currentPage;
    private TextView pageCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar; LAYOUT_STABLE keeps the content layout from resizing when the
        // system bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        if(getIntent().getExtras() != null) {
            media = getIntent().getStringArrayListExtra("media");
            currentPage = getIntent().getExtras().getInt("currentPhoto");
        }

        setContentView(R.layout.activity_full_photos);
        // Removes the window background so nothing is drawn behind the full-screen layout.
        getWindow().setBackgroundDrawable(null);

        RecyclerView recyclerView = findViewById(R.id.recycler_full_photos);
        pageCountText = findViewById(R.id.full_photos_count);
        ImageButton exitFullPhotos = findViewById(R.id.exit_full_photos_button);

        // sets the current position
        pageCountText.setText(getString(R.string.page_count, currentPage + 1, media.size()));

        // A horizontal linear layout turns the list into side-by-side pages.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);

        FullPhotosAdapter adapter = new FullPhotosAdapter(media);
        recyclerView.setAdapter(adapter);
        // Jumps to the starting photo without animation.
        recyclerView.scrollToPosition(currentPage);

        setUpSnapHelper(recyclerView);

        exitFullPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button behaves like the back key.
                onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible page counts; when none is fully visible the result is
                    // NO_POSITION and the label keeps its last value.
                    int position = llm.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        pageCountText.setText(getString(R.string.page_count, position + 1, media.size()));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setUpSnapHelper(RecyclerView recyclerView) {
        SnapHelper snapHelper = new LinearSnapHelper() {
            // Snaps at most one page per fling
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // findSnapView returns the child closest to the center, or null when no children
                // are laid out.
                View centerView = findSnapView(layoutManager);
                if (centerView == null)
                    return RecyclerView.NO_POSITION;

                int position = layoutManager.getPosition(centerView);
                int targetPosition = -1;
                // Only the sign of the velocity matters, and zero counts as forward. Example: a
                // fling with velocityX -1200 from page 3 targets page 2.
                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                // This overrides the horizontal result for vertical managers; with this activity's
                // horizontal manager the branch is skipped.
                if (layoutManager.canScrollVertically()) {
                    if (velocityY < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                final int firstItem = 0;
                final int lastItem = layoutManager.getItemCount() - 1;
                // Clamps to the valid range. Example: with 5 items, a forward fling from page 4
                // gives 5, clamped to 4; a back fling from page 0 gives -1, clamped to 0.
                targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));

                // sets the position of the page on snap helper event
                pageCountText.setText(getString(R.string.page_count, targetPosition + 1, media.size()));

                return targetPosition;
            }
        };
        snapHelper.attachToRecyclerView(recyclerView);
    }
}
