/*
 * Start screen that on first launch shows a welcome panel while a worker thread stores bundled
 * result files in the repository. When loading ends it switches to the data panel, or closes if
 * nothing was stored. A text listener turns the typed percentage into a grade, and three branch
 * buttons read that grade and the chosen year to open DisplayActivity with a fixed set and
 * sub-set. Other buttons show a dialog or open FaniActivity. Ads load on each resume when a
 * network is present, and the interstitial is shown on back.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.tjeannin.apprate.AppRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.dataLayer.Repository;
import utils.mahmoudmabrok.thanawya3ama.feature.faniActivity.FaniActivity;
import utils.mahmoudmabrok.thanawya3ama.feature.main.DisplayActivity;
import utils.mahmoudmabrok.thanawya3ama.model.Result;
import utils.mahmoudmabrok.thanawya3ama.util.Util;

import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ADAPY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ALL;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ALMY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.ALOM;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.RYADAH;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.SCORE_KEY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.SET_KEY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.SUB_SET_KEY;
import static utils.mahmoudmabrok.thanawya3ama.util.Constants.YEAR_KEY;

public class Home extends AppCompatActivity {
    private static final String TAG = "Home";

    @BindView(R.id.edGrade)
    EditText edGrade;
    @BindView(R.id.spYears)
    Spinner spYears;

    @BindView(R.id.btnAdabi)
    Button btnAdabi;
    /**
     * Assigned only in configureIntersial, so it stays null until onResume has seen a network;
     * onBackPressed checks for that.
     */
    private InterstitialAd mInterstitialAd;
    @BindView(R.id.spView)
    SpinKitView spView;
    @BindView(R.id.lnWelcome)
    LinearLayout lnWelcome;
    @BindView(R.id.lnData)
    LinearLayout lnData;
    private Repository repository;
    @BindView(R.id.btnAlom)
    Button btnAlom;
    @BindView(R.id.btnRyadah)
    Button btnRyadah;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.edPecentage)
    EditText edPecentage;
    private double gradeValue;
    @BindView(R.id.btnShowEghtrab)
    Button btnShowEghtrab;
    @BindView(R.id.btnTansikFani)
    Button btnTansikFani;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        repository = Repository.getRepository(getApplication());
        // An empty repository means the bundled data is not stored yet, so the welcome panel stays
        // up until loadData ends; otherwise the data panel shows at once.
        if (repository.getCount() == 0) {
            loadState();
            loadData();
        } else {
            loadedState();
        }
        iniSpinner();
        watcher();
        /*
         * display rate request after 3 launches
         */
        new AppRate(this)
                .setMinLaunchesUntilPrompt(3)
                .init();
    }

    private void watcher() {
        edPecentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        // Maps a percentage to a grade out of 410: 80 gives 80 * 410 / 100 =
                        // 328.0. An empty field skips the update, and unparsable text is caught
                        // and leaves the grade unchanged.
                        double grade = ((Double.parseDouble(s.toString())) * 410) / 100.0;
                        // The English locale keeps a dot separator so the branch buttons can parse
                        // the grade back. Width 5 pads small values with leading spaces, which
                        // Double.parseDouble trims.
                        edGrade.setText(String.format(Locale.ENGLISH, "%5.2f", grade));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both ads are requested again on every resume, and only with a network; each call
        // replaces any earlier interstitial with a new one.
        if (Util.isNetworkAvailable(this)) {
            configureIntersial();
            loadBannerAd();
        }

    }

    private void configureIntersial() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadState() {
        lnWelcome.setVisibility(View.VISIBLE);
        lnData.setVisibility(View.GONE);
    }
    private void loadData() {
        // Reading and storing the five raw files runs off the main thread. loadedState and finish
        // change the UI, so they are posted back with runOnUiThread.
        new Thread(() -> {
            load(R.raw.data2016);
            load(R.raw.data2017);
            load(R.raw.data2018);
            load(R.raw.d2017);
            load(R.raw.d2018);

            runOnUiThread(() -> {
                // Each load catches its own failure, so the thread always reaches this check. If
                // all five failed, the count is still 0 and the screen closes instead of showing
                // an empty form.
                if (repository.getCount() == 0) {
                    finish();
                }else{
                    loadedState();
                }
            });
        }).start();
    }

    private void loadedState() {
        lnData.setVisibility(View.VISIBLE);
        lnWelcome.setVisibility(View.GONE);
    }


    private void load(int res) {
        Result data = Util.loadResult(this, res);

        try {
            // A null data result throws here, inside the try, and is reported like a storage
            // error.
            repository.addRecords(data.getRecords());

        } catch (Exception e) {
            e.printStackTrace();
            // load runs on the worker thread, so the Toast is posted to the UI thread.
            runOnUiThread(() -> Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show());

        }

    }

    private void iniSpinner() {

        // Three fixed years plus ALL; the selected string is passed on unchanged as the year
        // extra.
        List<String> list = new ArrayList<>(Arrays.asList("2016", "2017", "2018", ALL));
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list);
        spYears.setAdapter(adapter);
    }


    /**
     * Carries year, set, score and sub-set under the shared Constants keys; qism is null when the
     * set has no sub-set.
     */
    private void display(String set, double score, String year, String qism) {

        Intent intent = new Intent();
        intent.setClass(this, DisplayActivity.class);
        intent.putExtra(YEAR_KEY, year);
        intent.putExtra(SET_KEY, set);
        intent.putExtra(SCORE_KEY, score);
        intent.putExtra(SUB_SET_KEY, qism);

        this.startActivity(intent);

    }

    @OnClick(R.id.btnAdabi)
    public void onBtnAdabiClicked() {
        double score = 0;
        try {
            // A blank or unparsable grade leaves the score at 0, and the screen still opens.
            score = Double.parseDouble(edGrade.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String year = (String) spYears.getSelectedItem();
        display(ADAPY, score, year, null);
    }

    @OnClick(R.id.btnAlom)
    public void onBtnAlomClicked() {
        double score = 0;
        try {
            score = Double.parseDouble(edGrade.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String year = (String) spYears.getSelectedItem();

        // ALOM and RYADAH both use the ALMY set and differ only in the sub-set extra.
        display(ALMY, score, year, ALOM);
    }

    @OnClick(R.id.btnRyadah)
    public void onBtnRyadahClicked() {
        double score = 0;
        try {
            score = Double.parseDouble(edGrade.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String year = (String) spYears.getSelectedItem();

        display(ALMY, score, year, RYADAH);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown after the default back handling has run. Nothing shows when
        // the ad was never created or has not finished loading.
        super.onBackPressed();
        try {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btnShowEghtrab)
    public void onbtnShowEghtrabClicked() {

        Util.showDialoge(this, getString(R.string.eghtrab));

    }

    @OnClick(R.id.btnTansikFani)
    public void onViewClicked() {

        openTansik();

    }

    private void openTansik() {
        Intent intent = new Intent(this, FaniActivity.class);
        startActivity(intent);
    }
}
