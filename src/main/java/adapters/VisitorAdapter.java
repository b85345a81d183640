/*
 * Lists Employee entries as colleague rows, each with a full name, a thumbnail loaded by Glide, an
 * online or offline dot, a tagged state and a divider. Every bind sets each of these parts
 * explicitly, so a recycled row carries nothing over from the previous employee.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velravan.hr.R;

import app.databinding.ColleagueRowBinding;

import app.model.Employee;

import java.util.ArrayList;

import utils.ViewUtils;

public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.VisitorViewHolder>{

    public Context context;
    public ArrayList<Employee> items;

    public VisitorAdapter(Context context, ArrayList<Employee> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorAdapter.VisitorViewHolder holder, int position) {
        Employee employee = items.get(position);
        holder.bind(employee);
    }

    @NonNull
    @Override
    public VisitorAdapter.VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ColleagueRowBinding binding = ColleagueRowBinding.inflate(layoutInflater, parent, false);
        return new VisitorAdapter.VisitorViewHolder(binding);
    }

    public class VisitorViewHolder extends RecyclerView.ViewHolder{
        public ColleagueRowBinding binding;

        public VisitorViewHolder(@NonNull ColleagueRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Employee employee){
            // First and last name are joined by one space, and a null part appears as "null" in
            // the text.
            this.binding.tvColleagueName.setText(employee.getFirstName() + " " + employee.getLastName());

            // The thumbnail is center-cropped into the view, and a person icon shows while it
            // loads.
            Glide.with(context)
                    .load(employee.getThumbnail())
                    .centerCrop()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_person))
                    .into(this.binding.imageViewColleagueThumbnail);
            // Only state 1 counts as online; any other value, 0 or otherwise, shows the offline
            // background.
            if(employee.getOnlineState() == 1){
                binding.imageViewColleagueOnlineState.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oval_user_state_online));
            }else {
                binding.imageViewColleagueOnlineState.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oval_user_state_offline));
            }

            // Uses the holder's adapter position, so the last row hides its divider; with 3 items,
            // position 2 hides it.
            ViewUtils.setVisible(this.binding.dividerColleagueList, getAdapterPosition() != items.size() - 1);

            // The icon and the label both follow the tagged flag; the label uses fixed English
            // text rather than string resources.
            if (employee.isTagged()) {
                ViewUtils.setVisible(binding.imgViewIconTagState, true);
                binding.tvColleagueTagState.setText("Tagged");
            } else {
                ViewUtils.setVisible(binding.imgViewIconTagState, false);
                binding.tvColleagueTagState.setText("Not tagged");
            }
        }
    }
}
