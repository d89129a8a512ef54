/*
 * Holds the records shown in the list and colours each row by comparing its score with a threshold
 * fixed at construction. The activity replaces the contents with setResultList and asks getPos for
 * the first row at or under the threshold. It also supplies a HandleSwip callback, and every row
 * click is forwarded to it.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import utils.mahmoudmabrok.thanawya3ama.R;
import utils.mahmoudmabrok.thanawya3ama.model.Record;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {

    private static final String TAG = "ResultAdapter";
    private List<Record> list;
    boolean isFirst = false;

    HandleSwip handleSwip;

    double score;

    public ResultAdapter(double score) {
        list = new ArrayList<>();
        this.score = score;
    }

    public void addResult(Record record) {
        list.add(record);
        notifyItemInserted(list.size() - 1);
        notifyItemRangeChanged(list.size() - 1, list.size());

    }

    public void setResultList(List<Record> list) {
        // Keeps a copy, so later changes to the caller's list do not reach the adapter.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<Record> getList() {
        return list;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item,
                parent, false);

        return new Holder(inflate);


    }

    int pos;

    /**
     * Walks the list in order and stops at the first score at or below the threshold. With scores
     * 210, 207, 204 and a threshold of 205 the result is 2. If nothing qualifies it stays 0, the
     * same as the first row.
     */
    public int getPos() {
        pos = 0;
        for (Record record : list) {
            if (record.getScore() <= score) {
                pos = list.indexOf(record);
                break;
            }
        }

        return pos;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Record record = list.get(position);

        holder.tvRecord.setText(record.getName());

        String scoreStr = String.valueOf(record.getScore());
        // Strings longer than six characters are cut to seven, so 201.33333333 is shown as
        // 201.333.
        if (scoreStr.length() > 6)
            scoreStr = scoreStr.substring(0, 7);

        holder.tvResult.setText(scoreStr);
        // Only scores strictly above the threshold get notAllowed; an equal score counts as
        // allowed.
        if (record.getScore() > score)
            holder.itemView.setBackgroundResource(R.color.notAllowed);
        else holder.itemView.setBackgroundResource(R.color.allowed);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the clicked row view to the callback from setHandleSwip, which must be
                // set before any row is clicked.
                handleSwip.onClick(v);
            }
        });

    }

    public void setHandleSwip(HandleSwip handleSwip) {
        this.handleSwip = handleSwip;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRecord)
        TextView tvRecord;
        @BindView(R.id.tvResult)
        TextView tvResult;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface HandleSwip {
        void onClick(View v);
    }

}
