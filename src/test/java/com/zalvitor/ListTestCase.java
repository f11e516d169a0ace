package com.zalvitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvitor.utils.PermissionUtils;
import com.zalvitor.view.recycler.LoadingAdapter;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers for the screens built on BaseListActivity: its rows, its scrolling and its footer. */
public abstract class ListTestCase extends AppTestCase {

    /** The user allows what LoginUI asks for at its start, so no permission request is pending. */
    @Before
    public void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionConfig.ALL);
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    static LoadingAdapter<?, ?> adapter(Activity screen) {
        return (LoadingAdapter<?, ?>) list(screen).getAdapter();
    }

    /** Waits until the list holds n rows of data. */
    static void waitRows(Activity screen, int n) {
        waitFor(() -> adapter(screen).mDatas.size() == n);
    }

    /** Flings the list to its last row and lets it settle, as a finger would. */
    static void scrollToEnd(Activity screen) {
        list(screen).smoothScrollToPosition(adapter(screen).getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row at an adapter position, scrolled into view and laid out. */
    static View row(Activity screen, int position) {
        list(screen).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The footer row at the end of the list. */
    static View footer(Activity screen) {
        return row(screen, adapter(screen).getItemCount() - 1);
    }

    /** Waits until the footer shows the line of the given id. */
    static void waitFooter(Activity screen, int id) {
        waitFor(() -> footer(screen).findViewById(id).isShown());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
