/*
 * Binds employees to rows of an online-map list, one row per employee in list order.
 * onBindViewHolder hands the employee at each position to its holder's bind. bind sets the full
 * name, loads a centre-cropped thumbnail through Glide with a person icon as placeholder, picks
 * the online or offline dot from the online state, and writes the employee's place line.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.databinding.OnlineMapEmployeeRowBinding;
import app.model.Employee;

import java.util.ArrayList;

/**
 * Displays employees with their online status.
 */
public class PresenceAdapter extends RecyclerView.Adapter<PresenceAdapter.PresenceViewHolder> {

    public ArrayList<Employee> employees;
    public Context context;

    public PresenceAdapter(Context context, ArrayList<Employee> employees) {
        this.context = context;
        this.employees = employees;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and its size is read on each call.
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PresenceViewHolder holder, int position) {
        holder.bind(employees.get(position));
    }

    @NonNull
    @Override
    public PresenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OnlineMapEmployeeRowBinding binding = OnlineMapEmployeeRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PresenceViewHolder(binding);
    }

    public class PresenceViewHolder extends RecyclerView.ViewHolder {

        public OnlineMapEmployeeRowBinding binding;

        public PresenceViewHolder(@NonNull OnlineMapEmployeeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The photo goes into imageViewUserProfile and the online dot into imageViewOnlineStatus.
         */
        public void bind(Employee employee) {
            // First and last names are joined with one space.
            binding.nameView.setText(employee.getFirstName() + " " + employee.getLastName());

            // Any exception while building the request is printed, so the status dot and place
            // text are still set.
            try {
                com.bumptech.glide.Glide.with(context)
                        .load(employee.getThumbnail())
                        .centerCrop()
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_person))
                        .into(binding.imageViewUserProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only state 1 shows the online drawable. Any other value, 0 included, shows the
            // offline one.
            if (employee.getOnlineState() == 1) {
                binding.imageViewOnlineStatus.setImageResource(R.drawable.bg_oval_user_state_online);
            } else {
                binding.imageViewOnlineStatus.setImageResource(R.drawable.bg_oval_user_state_offline);
            }

            // The leading empty string makes the whole expression string concatenation from the
            // start. For example, territory T1, area A2 and region R3 show as "T1, A2, R3".
            binding.tvUserPlace.setText("" + employee.getTerritory() + ", " + employee.getArea() + ", " + employee.getRegion());
        }
    }
}
