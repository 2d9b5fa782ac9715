/*
 * Shows a scrolling list of quotes read from bundled JSON assets and returns the one the user
 * picks. onCreate sets up the RecyclerView's layout, then initData chooses asset files by the
 * device locale's country, parses each JSON array into Quote objects and hands the list to
 * QuoteListAdapter. The adapter reports a pick through QuoteListener.onQuoteCopy, which sends the
 * text back as this activity's result and closes it.
 */
package app.dorreto.textphoto2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteListActivity extends BaseActivity implements QuoteListener {

    @BindView(R.id.list_quote)
    RecyclerView listQuote;
    /**
     * Country codes compared with Locale.getCountry(); index 0 selects the Vietnamese file
     * followed by the English one, and indexes 1 to 3 are checked together in the second branch.
     */
    private String countryList[] = {"VN", "RU", "CN", "JP"};

    private QuoteListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_quote_list;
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
        // Gives the list its vertical layout before initData attaches the adapter.
        initView();
        initData();
    }

    private void initData() {
        ArrayList<Quote> quotes = new ArrayList<>();
        // The country comes from the configuration locale; for example, a device set to Vietnam
        // gives "VN" and takes the first branch, while any code not in countryList falls to the
        // English-only branch.
        String country = getResources().getConfiguration().locale.getCountry();
        try {
            if (country.equals(countryList[0])) {
                // Vietnamese entries use the keys Categorys, Source and Contents; getString throws
                // JSONException when a key is missing, which jumps to the catch below before the
                // adapter is set.
                JSONArray obj = new JSONArray(loadJSONFromAsset("quotes/csvjson_vi.json"));
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject jo_inside = obj.getJSONObject(i);
                    Quote quote = new Quote();
                    quote.setCategore(jo_inside.getString("Categorys"));
                    quote.setSource(jo_inside.getString("Source"));
                    quote.setContent(jo_inside.getString("Contents"));
                    // Every quote loaded here starts with upload set to the string "false".
                    quote.setUpload("false");
                    quotes.add(quote);
                }
                // English entries are appended after the Vietnamese ones in the same list and are
                // read with the keys Love, s2quotes and Content.
                JSONArray obj1 = new JSONArray(loadJSONFromAsset("quotes/quote_content_en.json"));
                for (int i = 0; i < obj1.length(); i++) {
                    JSONObject jo_inside = obj1.getJSONObject(i);
                    Quote quote = new Quote();
                    quote.setCategore(jo_inside.getString("Love"));
                    quote.setSource(jo_inside.getString("s2quotes"));
                    quote.setContent(jo_inside.getString("Content"));
                    quote.setUpload("false");
                    quotes.add(quote);
                }
            } else if (country.equals(countryList[1]) || country.equals(countryList[2]) || country.equals(countryList[3])) {

            } else {
                // Every other country gets only the English file, parsed with the same keys as
                // above.
                JSONArray obj1 = new JSONArray(loadJSONFromAsset("quotes/quote_content_en.json"));
                for (int i = 0; i < obj1.length(); i++) {
                    JSONObject jo_inside = obj1.getJSONObject(i);
                    Quote quote = new Quote();
                    quote.setCategore(jo_inside.getString("Love"));
                    quote.setSource(jo_inside.getString("s2quotes"));
                    quote.setContent(jo_inside.getString("Content"));
                    quote.setUpload("false");
                    quotes.add(quote);
                }
            }
            // The activity is passed both as the context and as the QuoteListener that receives
            // picks.
            adapter = new QuoteListAdapter(this, quotes, this);
            listQuote.setAdapter(adapter);
        } catch (JSONException e) {
        }
    }

    private void initView() {
        listQuote.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Closes the list without setting a result.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Reads a whole asset file into a UTF-8 string, sizing the buffer from available() and filling
     * it with one read call; returns null if opening or reading throws IOException.
     */
    public String loadJSONFromAsset(String s) {
        String json = null;
        try {
            InputStream is = getAssets().open(s);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Returns the chosen text to the caller under the extra key "quote" with RESULT_OK, then
     * closes the list.
     */
    @Override
    public void onQuoteCopy(String s) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("quote", s);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
