/*
 * Lets the user rewrite a sticker's text. onCreate fills the field from the launching intent, and
 * the buttons cancel, save or load a random bundled quote; a quote picked in QuoteListActivity
 * comes back through onActivityResult. Saving is the only way the text leaves, and it goes out on
 * the event bus rather than as an activity result.
 */
package app.dorreto.textphoto2021;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Edits the text of the selected sticker. The text arrives as the "quote" extra; save posts it
 * back as a sticky Intent carrying "edittext", which EditActivity.onQuoteChange applies.
 */
public class EditTextActivity extends BaseActivity {

    /**
     * Request code for picking a quote in QuoteListActivity.
     */
    private static final int REQUEST_QUOTE = 200;

    @BindView(R.id.btnRandom)
    LinearLayout btnRandom;
    @BindView(R.id.edtQuote)
    EditText edtQuote;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSave)
    TextView tvSave;

    private final Random random = new Random();

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is absent for a new text, which leaves the field empty; otherwise the cursor
        // is put at the end of the text.
        String quote = getIntent().getStringExtra("quote");
        if (quote != null) {
            edtQuote.setText(quote);
            edtQuote.setSelection(quote.length());
        }
        tvCancel.setOnClickListener(v -> finish());
        tvSave.setOnClickListener(v -> save());
        btnRandom.setOnClickListener(v -> randomQuote());
    }

    private void save() {
        Intent data = new Intent();
        data.putExtra("edittext", edtQuote.getText().toString());
        // Sticky, so the Intent stays on the bus and still reaches a subscriber that registers
        // after this activity has finished.
        EventBus.getDefault().postSticky(data);
        finish();
    }

    /**
     * Puts one of the bundled English quotes into the field; leaves it as it is when none can be
     * read.
     */
    private void randomQuote() {
        try {
            InputStream is = getAssets().open("quotes/quote_content_en.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // The asset is a JSON array of objects, and each quote's text is read by its "Content"
            // key.
            JSONArray quotes = new JSONArray(new String(buffer, "UTF-8"));
            if (quotes.length() > 0) {
                // nextInt(length) picks an index from 0 to length minus one, for example 0 to 49
                // for 50 quotes.
                String quote = quotes.getJSONObject(random.nextInt(quotes.length())).getString("Content");
                edtQuote.setText(quote);
                edtQuote.setSelection(quote.length());
            }
        } catch (IOException | JSONException e) {
            // A missing asset or bad JSON is only logged; the field keeps its text.
            e.printStackTrace();
        }
    }

    public void getMoreQuotes() {
        startActivityForResult(new Intent(this, QuoteListActivity.class), REQUEST_QUOTE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or no data leave the field untouched.
        if (requestCode == REQUEST_QUOTE && resultCode == RESULT_OK && data != null) {
            String quote = data.getStringExtra("quote");
            if (quote != null) {
                edtQuote.setText(quote);
                edtQuote.setSelection(quote.length());
            }
        }
    }
}
