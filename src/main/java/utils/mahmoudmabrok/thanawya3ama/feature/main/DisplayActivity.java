/*
 * Shows the records for one set and year, or for the average across years, in a list coloured
 * against a score threshold, with a live name filter and a banner ad. onCreate reads the selection
 * from the launching intent and sets up the list. It then loads data synchronously from the
 * repository into a ResultAdapter and finally attaches the search watcher. The unfiltered snapshot
 * in records is filled by the load step and read by the filter. Tapping a row scrolls the list by
 * a fixed amount.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.dataLayer.Repository;
import utils.mahmoudmabrok.thanawya3ama.model.Record;
import utils.mahmoudmabrok.thanawya3ama.util.Util;

import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ALL;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ALOM;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.SCORE_KEY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.SET_KEY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.SUB_SET_KEY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.YEAR_KEY;

public class DisplayActivity extends AppCompatActivity {

    private static final String TAG = "DisplayActivity";
    @BindView(R.id.rvMain)
    RecyclerView rvMain;
    @BindView(R.id.edSearch)
    EditText edSearch;

    /**
     * Replaced by each call to load; the search watcher reads it, so load has to run before any
     * text change.
     */
    ResultAdapter adapter;
    private Repository repository;

    /**
     * Full copy of the loaded list: search filters from it and an empty query restores it, so
     * filtering never drops rows for good.
     */
    List<Record> records;
    @BindView(R.id.adView)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        String year = getIntent().getStringExtra(YEAR_KEY);
        String set = getIntent().getStringExtra(SET_KEY);
        String subSet = getIntent().getStringExtra(SUB_SET_KEY);
        // Without a score extra the threshold is 205; it colours the rows and chooses the starting
        // scroll row.
        double score = getIntent().getDoubleExtra(SCORE_KEY, 205);

        repository = Repository.getRepository(getApplication());


        initRV();

        // Runs before the watcher is attached, so records is already filled whenever a filter can
        // run.
        load(year, set, score, subSet);

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box, including one emptied by deleting the last character, puts the
                // whole snapshot back instead of filtering by an empty string.
                if (TextUtils.isEmpty(s)) {
                    Log.d(TAG, "afterTextChanged: ## ");
                    adapter.setResultList(records);
                } else {
                    Log.d(TAG, "afterTextChanged: " + s);
                    search(s.toString());
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is shown and requested only when a network is reported; otherwise the view keeps
        // the visibility the layout gives it.
        if (Util.isNetworkAvailable(this)) {
            adView.setVisibility(View.VISIBLE);
            loadAd();
        }
    }

    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Picks the repository query from subSet and year. With a subSet, ALOM selects getAlom or
     * getAlomAvg, and any other value selects the Ryadah queries. Without one, the choice is
     * getRecords or getRecordSetAvg. A year equal to ALL always selects the averaged variant, and
     * year must be non-null because equals is called on it.
     */
    private void load(String year, String set, double score, String subSet) {
        adapter = new ResultAdapter(score);
        rvMain.setAdapter(adapter);

        if (subSet != null) {
            if (!year.equals(ALL)) {
                if (subSet.equals(ALOM))
                    adapter.setResultList(repository.getAlom(set, year));
                else
                    adapter.setResultList(repository.getRyadah(set, year));
            } else {
                if (subSet.equals(ALOM))
                    adapter.setResultList(repository.getAlomAvg(set));
                else
                    adapter.setResultList(repository.getRyadahAvg(set));

            }

        } else {
            if (year.equals(ALL))
                adapter.setResultList(repository.getRecordSetAvg(set));
            else
                adapter.setResultList(repository.getRecords(set, year));
        }


        // Copied rather than shared, since clear and addResult change the adapter's list in place.
        records = new ArrayList<>(adapter.getList());

        // Index of the first record scoring at or below the threshold, or 0 if none does.
        int pos = adapter.getPos();

        // Past row 11 the target moves five rows earlier, so 20 becomes 15; rows 0 to 11 are used
        // as they are.
        if (pos > 11) pos -= 5;

        rvMain.scrollToPosition(pos);

        adapter.setHandleSwip(new ResultAdapter.HandleSwip() {
            @Override
            public void onClick(View v) {
                // Compares the tapped row's top edge, measured inside the list, with half the list
                // height. A row in the lower half scrolls the list 1500 pixels down and one in the
                // upper half 1500 up; with a height of 1000 and y at 600 the list scrolls down.
                float h = rvMain.getHeight();

                float y = v.getY();

                if (y >= (h / 2)) {
                    rvMain.scrollBy(0, 1500);

                } else {
                    rvMain.scrollBy(0, -1500);

                }
            }
        });

    }

    private void log() {
        for (Record r : adapter.getList()
        ) {
            Log.d(TAG, "log: " + r.getName() + " scroe " + r.getScore());

        }

    }

    private void initRV() {
        rvMain.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Case-sensitive substring match on names over the full snapshot, keeping its order; if
     * nothing matches, the list is shown empty.
     */
    private void search(String s) {
        List<Record> list = new ArrayList<>();

        for (Record record : records) {
            if (record.getName().contains(s)) list.add(record);

        }

        adapter.setResultList(list);

    }
}
