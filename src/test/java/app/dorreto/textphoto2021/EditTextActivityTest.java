/*
 * Robolectric tests for the sticker text editor. Most of them open EditActivity on the first
 * bundled background template, double tap its text sticker and follow the started intent into
 * EditTextActivity; the quote tests instead open EditTextActivity directly with the quote "Hi".
 * Save must write the edited field into the TextSticker held by the editor, and cancel must leave
 * that sticker's text as it was. The quote tests read the bundled JSON quote files from assets.
 * They compare those quotes with the rows QuoteListActivity binds and with the field after a row
 * tap or a random pick.
 */
package app.dorreto.textphoto2021;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 6 (the sticker's text through EditTextActivity) and 16 (bundled quotes). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditTextActivityTest {
    /**
     * Set by doubleTapSticker and kept so a test can read the sticker's text after
     * EditTextActivity has finished.
     */
    private EditActivity editor;
    private TextSticker sticker;

    @Before
    public void resetAppState() {
        TestState.reset();
    }

    /** Opens the editor on a bundled template, double taps its text sticker, opens what that starts. */
    private EditTextActivity doubleTapSticker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric may list the nested paths ("folder/file") under "backgrounds".
        String first = context.getAssets().list("backgrounds")[0];
        // If the listing gave only a folder name, append that folder's first entry so the template
        // URL names a file.
        if (!first.contains("/")) first += "/" + context.getAssets().list("backgrounds/" + first)[0];
        Intent start = new Intent(context, EditActivity.class)
                .putExtra("template", "file:///android_asset/backgrounds/" + first);
        editor = Robolectric.buildActivity(EditActivity.class, start).setup().get();
        // Template loading posts back from other threads, so poll up to 100 rounds, each advancing
        // the looper 100 ms, until the sticker view holds a sticker; the short real sleep lets
        // those threads run.
        for (int i = 0; i < 100 && editor.stickerView.getStickerCount() == 0; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
        // The loaded template's text sticker must be the current sticker; the cast fails the test
        // if it is some other sticker type.
        sticker = (TextSticker) editor.stickerView.getCurrentSticker();
        RectF bound = sticker.getMappedBound();
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs 100 ms apart at the sticker's centre form the double tap, each up
        // following its down by 30 ms.
        for (long at : new long[]{t, t + 100}) {
            editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, bound.centerX(), bound.centerY(), 0));
            editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, bound.centerX(), bound.centerY(), 0));
        }
        shadowOf(getMainLooper()).idle();
        // The double tap must have started EditTextActivity; building it from that exact intent
        // keeps the extras the editor sent.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(EditTextActivity.class.getName(), next.getComponent().getClassName());
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, next).setup().get();
        // The edit field must open holding the sticker's current text.
        assertEquals(sticker.getText(), edit.edtQuote.getText().toString());
        return edit;
    }

    private static EditTextActivity openEditText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class).putExtra("quote", "Hi");
        return Robolectric.buildActivity(EditTextActivity.class, intent).setup().get();
    }

    private static List<String> bundled(String file, String key) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("quotes/" + file);
        // The \A delimiter matches only at the start of input, so next() returns the whole file as
        // one string.
        JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        List<String> list = new ArrayList<>();
        // One field is taken per object; the key differs between files, "Content" in the English
        // file and "Contents" in the Vietnamese one.
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i).getString(key));
        return list;
    }

    /** Opens QuoteListActivity from "more quotes" and returns the texts of its rows. */
    private static List<String> moreQuotes(EditTextActivity edit, int tap) {
        edit.findViewById(R.id.btn_more_quotes).performClick();
        // The button starts QuoteListActivity for a result; the request is kept so the result can
        // be delivered back to edit.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(QuoteListActivity.class.getName(), request.intent.getComponent().getClassName());
        QuoteListActivity list = Robolectric.buildActivity(QuoteListActivity.class, request.intent).setup().get();
        RecyclerView.Adapter adapter = list.listQuote.getAdapter();
        List<String> rows = new ArrayList<>();
        // Each row is created and bound directly through the adapter, so every item is read no
        // matter what the list has laid out; only the row at index tap is clicked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list.listQuote, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.txt_quote)).getText().toString());
            // Clicking the chosen row must finish the list with a result.
            if (i == tap) holder.itemView.performClick();
        }
        assertTrue(list.isFinishing());
        // Delivers the list's result code and intent back to edit, as happens when the list
        // returns.
        shadowOf(edit).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return rows;
    }

    @Test
    public void doubleTapEditsTheStickerTextAndSaveAppliesIt() throws Exception {
        EditTextActivity edit = doubleTapSticker();
        edit.edtQuote.setText("Sunny days ahead");
        edit.tvSave.performClick();

        assertEquals("Sunny days ahead", sticker.getText());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void cancelLeavesTheStickerText() throws Exception {
        EditTextActivity edit = doubleTapSticker();
        String before = sticker.getText();
        edit.edtQuote.setText("Not kept");
        edit.tvCancel.performClick();

        assertTrue(edit.isFinishing());
        assertEquals(before, sticker.getText());
    }

    @Test
    public void moreQuotesListsTheEnglishQuotesAndATapFillsTheField() throws Exception {
        EditTextActivity edit = openEditText();
        List<String> english = bundled("quote_content_en.json", "Content");

        // Tapping row 1 must put the second English quote into the field.
        assertEquals(english, moreQuotes(edit, 1));
        assertEquals(english.get(1), edit.edtQuote.getText().toString());
    }

    @Test
    @Config(qualifiers = "vi-rVN-w360dp-h640dp-xhdpi")
    public void inVietnamMoreQuotesListsVietnameseThenEnglish() throws Exception {
        EditTextActivity edit = openEditText();
        List<String> expected = bundled("csvjson_vi.json", "Contents");
        // Under the vi-rVN locale the list must hold the Vietnamese quotes first, then the English
        // ones, each in file order.
        expected.addAll(bundled("quote_content_en.json", "Content"));

        assertEquals(expected, moreQuotes(edit, 0));
        assertEquals(expected.get(0), edit.edtQuote.getText().toString());
    }

    @Test
    public void randomFillsTheFieldWithABundledQuote() throws Exception {
        EditTextActivity edit = openEditText();

        edit.btnRandom.performClick();

        // Random may pick any entry, so the test only checks that the field holds one of the
        // English quotes.
        assertTrue(bundled("quote_content_en.json", "Content").contains(edit.edtQuote.getText().toString()));
    }
}
