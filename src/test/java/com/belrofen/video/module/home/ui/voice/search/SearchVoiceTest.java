/*
 * Robolectric test of voice search against a local backend. It first runs a keyword with no hits
 * and waits for the result list to be hidden. It then searches warm and waits until the adapter
 * yields at least two voices. It checks their titles and order, and that tapping the first row
 * enables the dub convert button. Results are read from the VoiceSelectAdapter rather than from
 * on-screen views.
 */
package com.belrofen.video.module.home.ui.voice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.adapter.VoiceSelectAdapter;
import com.belrofen.video.module.common.http.RetrofitClient;
import com.belrofen.video.module.home.R;
import com.belrofen.video.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchVoiceTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void aKeywordFindsTheSeedVoicesAndOneCanBeChosen() throws Exception {
        RetrofitClient.INSTANCE.setBackendUrl(new BackendServer().start());
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/module_home/search_voice_activity").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SearchVoiceActivity search = Robolectric.buildActivity(SearchVoiceActivity.class, intent).setup().get();

        EditText editText = search.findViewById(R.id.etSearch);
        // A search with no hits hides the list; the next search shows it again.
        editText.setText("zzz");
        // Triggers the same path as the keyboard's search key.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Keeps polling while rvSearch is still missing or not yet GONE, for up to 100 rounds of
        // 50 ms.
        for (int i = 0; i < 100 && (search.findViewById(R.id.rvSearch) == null
                || search.findViewById(R.id.rvSearch).getVisibility() != View.GONE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, search.findViewById(R.id.rvSearch).getVisibility());
        editText.setText("warm");
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // titles gives an empty list for a null list, so this waits until the adapter yields two
        // titles.
        for (int i = 0; i < 100 && titles(search.findViewById(R.id.rvSearch)).size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView list = search.findViewById(R.id.rvSearch);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The voices of the voice category whose title holds the keyword.
        assertEquals(List.of("Olivia Warm", "Sofia Warm"), titles(list));
        // Checks the first laid-out row as well as the adapter data.
        assertEquals("Olivia Warm", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        View convert = search.findViewById(R.id.viewDubCovert);
        assertFalse(convert.isEnabled());
        // Idling lets any work posted by the row click run before the enabled state is read.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(convert.isEnabled());
    }

    /**
     * Reads titles from the adapter's items. getItemCount also counts a footer that has no item,
     * so getItem throws IndexOutOfBoundsException at that index. Catching it keeps the voices
     * gathered so far. The cast requires the list's adapter to be a VoiceSelectAdapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list == null) return titles;
        VoiceSelectAdapter adapter = (VoiceSelectAdapter) list.getAdapter();
        try {
            for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getItem(i).getTitle());
        } catch (IndexOutOfBoundsException footer) {
            // The list-end footer follows the voices.
        }
        return titles;
    }
}
