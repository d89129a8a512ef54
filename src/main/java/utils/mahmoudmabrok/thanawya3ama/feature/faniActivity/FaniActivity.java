/*
 * Screen where a user enters a total grade, sees it as a percentage, picks a year and a set from
 * two spinners, and opens DisplayActivity with those choices. onCreate sets the layout, binds the
 * views, fills the spinners and then attaches the text listener, so the views exist before
 * loadSpinners and watcher use them. The percentage field is written by the listener and read by
 * the button handler, which passes its value on as the score.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.faniActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.feature.main.DisplayActivity;
import utils.mahmoudmabrok.thanawya3ama.util.Constants;

public class FaniActivity extends AppCompatActivity {

    @BindView(R.id.edGrade)
    EditText edGrade;
    @BindView(R.id.edPecentage)
    EditText edPecentage;
    @BindView(R.id.spYears)
    Spinner spYears;
    @BindView(R.id.spSet)
    Spinner spSet;
    @BindView(R.id.btnShowRes)
    Button btnShowRes;
    @BindView(R.id.lnData)
    LinearLayout lnData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fani);

        // Binding must follow setContentView because the lookups search the content just set;
        // before it every view field is null.
        ButterKnife.bind(this);
        loadSpinners();
        watcher();
    }

    private void watcher() {
        edGrade.addTextChangedListener(new TextWatcher() {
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
                        // Maps a grade out of 400 to a percentage: 300 gives 300 * 100 / 400 =
                        // 75.0. An empty field skips the update, and text that is not a number
                        // throws, is caught below and leaves the percentage unchanged.
                        double pecentage = ((Double.parseDouble(s.toString())) * 100.0) / 400.0;
                        // The English locale keeps a dot as the decimal separator so onViewClicked
                        // can parse the text back. Width 5 pads short values, so 5.5 becomes "
                        // 5.50", which Double.parseDouble still reads.
                        edPecentage.setText(String.format(Locale.ENGLISH, "%5.2f", pecentage));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadSpinners() {


        ArrayAdapter<String> years = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, Constants.FaniYears);
        spYears.setAdapter(years);

        ArrayAdapter<String> sets = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, Constants.FaniSets);
        spSet.setAdapter(sets);

    }

    @OnClick(R.id.btnShowRes)
    public void onViewClicked() {
        double score = 0;
        try {
            // A blank or unparsable percentage leaves the score at 0 rather than stopping the
            // request.
            score = Double.parseDouble(edPecentage.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String set = (String) spSet.getSelectedItem();
        String year = (String) spYears.getSelectedItem();

        display(set, score, year, null);
    }

    private void display(String set, double score, String year, String qism) {

        Intent intent = new Intent();
        intent.setClass(this, DisplayActivity.class);
        intent.putExtra(Constants.YEAR_KEY, year);
        intent.putExtra(Constants.SET_KEY, set);
        intent.putExtra(Constants.SCORE_KEY, score);
        intent.putExtra(Constants.SUB_SET_KEY, qism);

        this.startActivity(intent);

    }

}
