/*
 * Connects the edit-address layout's inflated views to typed fields but binds no values into them.
 * The static VIEW_IDS table maps each view id to a slot in the array that mapBindings fills. The
 * second constructor casts those slots into the parent constructor's arguments, clears two view
 * tags, registers the binding on the root and marks it dirty. executeBindings then only clears the
 * dirty flag, since the layout has no variables or observed fields to push into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class AddressEditFragmentBindingImpl extends EditAddressFragmentBinding  {

    /**
     * Maps an R.id value to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
     * shimmer layout) are not listed, so mapBindings locates them by their layout tags rather than
     * by id. Every slot here must stay below the array size of 48 passed in the first constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlDataStateEditAddress, 2);
        VIEW_IDS.put(R.id.svAddressEdit, 3);
        VIEW_IDS.put(R.id.llError, 4);
        VIEW_IDS.put(R.id.tvErrorDoctorEdit, 5);
        VIEW_IDS.put(R.id.etDoctorAddressPhyCodeMaster, 6);
        VIEW_IDS.put(R.id.etDoctorAddressPhyCHM, 7);
        VIEW_IDS.put(R.id.etDoctorAddressPhy4P, 8);
        VIEW_IDS.put(R.id.etAddressDoctorName, 9);
        VIEW_IDS.put(R.id.etAddressDoctorDegree, 10);
        VIEW_IDS.put(R.id.etAddressDoctorDesignation, 11);
        VIEW_IDS.put(R.id.etDoctorAddress, 12);
        VIEW_IDS.put(R.id.tvLabelDoctorThana, 13);
        VIEW_IDS.put(R.id.rlSelectPlace, 14);
        VIEW_IDS.put(R.id.tvAddressDoctorPlace, 15);
        VIEW_IDS.put(R.id.imgViewIconDoctorThana, 16);
        VIEW_IDS.put(R.id.progressBarSelectedThana, 17);
        VIEW_IDS.put(R.id.rlSelectDateOfBirth, 18);
        VIEW_IDS.put(R.id.tvAddressDoctorDateOfBirth, 19);
        VIEW_IDS.put(R.id.etAddressDoctorPtsPerDay, 20);
        VIEW_IDS.put(R.id.etAddressDoctorMonthlyPracticingDay, 21);
        VIEW_IDS.put(R.id.tvLabelDoctorSpeciality, 22);
        VIEW_IDS.put(R.id.rlSelectSpeciality, 23);
        VIEW_IDS.put(R.id.tvAddressDoctorSpeciality, 24);
        VIEW_IDS.put(R.id.imgViewIconDoctorSpeciality, 25);
        VIEW_IDS.put(R.id.tvLabelDoctorGender, 26);
        VIEW_IDS.put(R.id.rlSelectGender, 27);
        VIEW_IDS.put(R.id.tvAddressDoctorGender, 28);
        VIEW_IDS.put(R.id.tvLabelDoctorReligion, 29);
        VIEW_IDS.put(R.id.rlSelectReligion, 30);
        VIEW_IDS.put(R.id.tvAddressDoctorReligion, 31);
        VIEW_IDS.put(R.id.etAddressDoctorPhone, 32);
        VIEW_IDS.put(R.id.etAddressDoctorEmail, 33);
        VIEW_IDS.put(R.id.tvVisitingCard, 34);
        VIEW_IDS.put(R.id.rlUploadVisitingCard, 35);
        VIEW_IDS.put(R.id.imgViewDoctorVisitingCard, 36);
        VIEW_IDS.put(R.id.recyclerViewSelectedBrands, 37);
        VIEW_IDS.put(R.id.tvLabelDoctorRemarks, 38);
        VIEW_IDS.put(R.id.rlSelectRemarks, 39);
        VIEW_IDS.put(R.id.tvSelectRemarks, 40);
        VIEW_IDS.put(R.id.rlEditAddressSubmit, 41);
        VIEW_IDS.put(R.id.btnUpdateAddress, 42);
        VIEW_IDS.put(R.id.llNoDataStateEditAddress, 43);
        VIEW_IDS.put(R.id.lottieNoDataStateEditAddress, 44);
        VIEW_IDS.put(R.id.labelTitleNoDataStateEditAddress, 45);
        VIEW_IDS.put(R.id.labelMessageNoDataStateEditAddress, 46);
        VIEW_IDS.put(R.id.btnTryAgainEditAddress, 47);
    }
    /**
     * Top-level RelativeLayout of the inflated layout, taken from slot 0.
     */
    public final RelativeLayout rootLayout;
    /**
     * Bit set of pending rebinds: -1L (all bits) from the initializer, 1L once the constructor's
     * invalidateAll() runs, and 0L after executeBindings().
     */
    public long dirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and returns a 48-element array (slots 0 to
     * 47), which the next constructor unpacks.
     */
    public AddressEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, VIEW_IDS));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example, the
     * first view argument is slot 47, the view registered under R.id.btnTryAgainEditAddress. The
     * leading 0 tells ViewDataBinding there are no observable fields to track. A slot whose view
     * was not found stays null and passes through the cast as a null field.
     */
    public AddressEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[47]
                , (Button) bindings[42]
                , (EditText) bindings[10]
                , (EditText) bindings[11]
                , (EditText) bindings[33]
                , (EditText) bindings[21]
                , (EditText) bindings[9]
                , (EditText) bindings[32]
                , (EditText) bindings[20]
                , (EditText) bindings[12]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (EditText) bindings[6]
                , (ImageView) bindings[36]
                , (ImageView) bindings[25]
                , (ImageView) bindings[16]
                , (TextView) bindings[46]
                , (TextView) bindings[45]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[43]
                , (LottieAnimationView) bindings[44]
                , (ProgressBar) bindings[17]
                , (RecyclerView) bindings[37]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[41]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[30]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[35]
                , (ShimmerFrameLayout) bindings[1]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[19]
                , (TextView) bindings[28]
                , (TextView) bindings[15]
                , (TextView) bindings[31]
                , (TextView) bindings[24]
                , (TextView) bindings[5]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (TextView) bindings[38]
                , (TextView) bindings[22]
                , (TextView) bindings[13]
                , (TextView) bindings[40]
                , (TextView) bindings[34]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tags of the root and the shimmer view, the two views reached by tag
        // rather than by id.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings() is true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view receives a value here; the method only records that nothing is pending by
        // resetting every flag bit.
        synchronized(this) {
            dirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        // The flag is written under the lock, and requestRebind() is called only after the lock is
        // released.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // requestRebind() lets the library schedule executeBindings(), which brings the flag back
        // to 0.
        requestRebind();
    }

    /**
     * Returning false reports every variable id as unhandled, so setting any variable has no
     * effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returns false for every change, so no field change triggers a rebind. With a local field
     * count of 0, no fields are registered in the first place.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
