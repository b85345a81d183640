/*
 * Shows a list of strings as exam-option rows. Each holder finds its text view once, and each bind
 * sets that view's text from items by index.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import java.util.List;

/**
 * Lists the options of one exam question, one text row each.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>
{
    /**
     * Both fields are public; the item count and the bound text follow whatever list items holds
     * at the time.
     */
    public Context context;
    public List<String> items;

    public OptionsAdapter(Context context, List<String> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_each_row_exam_option, viewGroup, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, final int i)
    {
        holder.optionView.setText(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView optionView;
        public OptionViewHolder(@NonNull View itemView)
        {
            super(itemView);
            optionView = itemView.findViewById(R.id.tvExamOption);
        }
    }
}
