/*
 * Binds a list of employees to view-bound rows, one row per employee in list order. Each holder's
 * bind sets the full name and loads a centre-cropped thumbnail through Glide, with a person icon
 * as placeholder. It also picks an online or offline dot, joins territory, area and region with
 * commas, and writes a one-line summary of five visit counts.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.databinding.ListEachRowEmployeeBinding;
import app.model.Employee;

import java.util.ArrayList;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {

    public static final String TAG = "EmployeeAdapter";
    public ArrayList<Employee> employees;
    public Context context;
    public int mode;

    public EmployeeAdapter(Context context, ArrayList<Employee> employees, int mode) {
        this.context = context;
        this.employees = employees;
        this.mode = mode;

        Log.d(TAG, "EmployeeAdapter: " + mode);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and its size is read on every call.
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder holder, int position) {
        holder.bind(employees.get(position));
    }

    @NonNull
    @Override
    public EmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListEachRowEmployeeBinding binding = ListEachRowEmployeeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EmployeeViewHolder(binding);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public ListEachRowEmployeeBinding binding;

        public EmployeeViewHolder(@NonNull ListEachRowEmployeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Employee employee) {
            // First and last names are joined by one space. String concatenation turns a null part
            // into the word null.
            binding.userNameLabel.setText(employee.getFirstName() + " " + employee.getLastName());

            // Any exception while building the image request is printed, and the status dot and
            // labels below are still set.
            try {
                com.bumptech.glide.Glide.with(context)
                        .load(employee.getThumbnail())
                        .centerCrop()
                        .placeholder(context.getResources().getDrawable(R.drawable.ic_person))
                        .into(binding.userProfileView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the value 1 counts as online. Every other value, including 0, shows the offline
            // dot.
            if (employee.getOnlineState() == 1) {
                binding.onlineStatusView.setImageResource(R.drawable.bg_oval_user_state_online);
            } else {
                binding.onlineStatusView.setImageResource(R.drawable.bg_oval_user_state_offline);
            }

            // For example, territory North, area East and region West show as "North, East, West".
            binding.userPlaceLabel.setText(employee.getTerritory() + ", " + employee.getArea() + ", " + employee.getRegion());

            // For example, counts 10, 3, 4, 2 and 1 show as "Total: 10, Pending: 3, Approved: 4,
            // Visited: 2, Cancelled: 1".
            binding.dcpLabel.setText("Total: " + employee.getVisitInsightTotalDCP() +
                    ", Pending: " + employee.getVisitInsightPendingDCP() +
                    ", Approved: " + employee.getVisitInsightApprovedDCP() +
                    ", Visited: " + employee.getVisitInsightVisitedDCP() +
                    ", Cancelled: " + employee.getVisitInsightCanceledDCP()
            );
        }
    }
}
