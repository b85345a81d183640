/*
 * Concrete binding for the address details layout. The static viewIdMap assigns 27 view ids to
 * slots 2 through 28. The first constructor has ViewDataBinding.mapBindings fill a 29-slot array
 * from the inflated tree, and the second casts each slot into the matching parameter of
 * AddressDetailsFragmentBinding. The layout declares no variables and no observed fields, so
 * executeBindings only clears mDirtyFlags. markDirty, invalidateAll and hasPendingBindings read or
 * write that same field under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class AddressDetailsFragmentBindingImpl extends AddressDetailsFragmentBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 0 and 1, the root and the shimmer layout, are not listed here. mapBindings places
        // those two by their layout tags, which the constructor later clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlDataStateAddressDetails, 2);
        viewIdMap.put(R.id.tvPhyIdMaster, 3);
        viewIdMap.put(R.id.tvPhyIdChamber, 4);
        viewIdMap.put(R.id.tvPhyId4P, 5);
        viewIdMap.put(R.id.tvAddressDoctorName, 6);
        viewIdMap.put(R.id.tvAddressDoctorDegree, 7);
        viewIdMap.put(R.id.tvAddressDoctorDesignation, 8);
        viewIdMap.put(R.id.tvAddressDoctorDateOfBirth, 9);
        viewIdMap.put(R.id.tvAddressDoctorMonthlyPracticingDay, 10);
        viewIdMap.put(R.id.tvAddressDoctorPatientPerDay, 11);
        viewIdMap.put(R.id.tvAddressDoctorSpeciality, 12);
        viewIdMap.put(R.id.tvAddressDoctorGender, 13);
        viewIdMap.put(R.id.tvAddressDoctorReligion, 14);
        viewIdMap.put(R.id.tvAddressDoctorPhoneNumber, 15);
        viewIdMap.put(R.id.tvAddressDoctorEmail, 16);
        viewIdMap.put(R.id.tvAddressDoctorRemarks, 17);
        viewIdMap.put(R.id.imgViewDoctorVisitingCard, 18);
        viewIdMap.put(R.id.tvAddress, 19);
        viewIdMap.put(R.id.tvAddressThana, 20);
        viewIdMap.put(R.id.tvAddressDistrict, 21);
        viewIdMap.put(R.id.mapAddress, 22);
        viewIdMap.put(R.id.recyclerViewAddressBrand, 23);
        viewIdMap.put(R.id.llNoDataStateAddressDetails, 24);
        viewIdMap.put(R.id.lottieNoDataStateAddressDetails, 25);
        viewIdMap.put(R.id.labelTitleNoDataStateAddressDetails, 26);
        viewIdMap.put(R.id.labelMessageNoDataStateAddressDetails, 27);
        viewIdMap.put(R.id.btnTryAgainAddressDetails, 28);
    }

    /**
     * Starts with every bit set, but markDirty() in the constructor replaces it with 1 before the
     * binding is returned.
     */
    public long mDirtyFlags = -1L;

    public AddressDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 29 is the highest slot in viewIdMap, 28, plus one; an id mapped to slot 29
        // without raising it would overflow the array. The null argument means this layout
        // includes no other layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, null, viewIdMap));
    }

    public AddressDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must fit the view actually found in that slot, or construction throws
        // ClassCastException. For example, slot 22 (id mapAddress) must be a
        // FragmentContainerView, and slot 0 must be a RelativeLayout.
        super(
                bindingComponent, view, 0,
                (Button) bindings[28],
                (ImageView) bindings[18],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (LinearLayout) bindings[24],
                (LottieAnimationView) bindings[25],
                (FragmentContainerView) bindings[22],
                (RecyclerView) bindings[23],
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[0],
                (ShimmerFrameLayout) bindings[1],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[16],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[20],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );

        this.rootLayout.setTag(null);

        this.shimmerLayout.setTag(null);

        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(view);
        markDirty();
    }

    /**
     * With nothing to write into views, executing bindings only resets the flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings() and markDirty use.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind is called after leaving the lock, so scheduling the pass never runs while
        // this monitor is held.
        requestRebind();
    }

    /**
     * Identical to markDirty: with no variables, bit 0x1 is the only flag, so invalidating all and
     * marking dirty set the same state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observable is ever registered with a local field count of 0, so returning false for every
     * change means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
