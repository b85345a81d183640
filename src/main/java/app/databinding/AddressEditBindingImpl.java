/*
 * Binds the views of an address edit form layout to typed references without evaluating any
 * binding expressions. A static id-to-slot table tells ViewDataBinding.mapBindings where each view
 * with an id goes in a 47-slot array. The second constructor casts those slots and passes them to
 * the NewAddressFragmentBinding constructor in that constructor's parameter order. It also keeps
 * the root RelativeLayout itself, clears the root and shimmer tags and registers the binding on
 * the root. The dirty flag word is the only mutable state; it is set under the object's lock and
 * cleared by executeBindings, which has no views to update.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class AddressEditBindingImpl extends NewAddressFragmentBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry: slot 0 is
     * the root and slot 1 is filled without an id entry, and these two views are the ones whose
     * tags the constructor resets.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        // Indices run without gaps from 2 to 46, and each must stay below the slot count passed to
        // mapBindings (47). No index may repeat, since each slot holds one view.
        viewIndexById.put(R.id.rlDataStateNewAddress, 2);
        viewIndexById.put(R.id.llError, 3);
        viewIndexById.put(R.id.tvErrorDoctorEdit, 4);
        viewIndexById.put(R.id.svAddressEdit, 5);
        viewIndexById.put(R.id.llPlace, 6);
        viewIndexById.put(R.id.tvLabelTerritory, 7);
        viewIndexById.put(R.id.rlSelectTerritory, 8);
        viewIndexById.put(R.id.tvSelectPlace, 9);
        viewIndexById.put(R.id.etDoctorAddressPhy4P, 10);
        viewIndexById.put(R.id.etAddressDoctorName, 11);
        viewIndexById.put(R.id.etAddressDoctorDegree, 12);
        viewIndexById.put(R.id.etAddressDoctorDesignation, 13);
        viewIndexById.put(R.id.etDoctorAddress, 14);
        viewIndexById.put(R.id.tvLabelDoctorThana, 15);
        viewIndexById.put(R.id.rlSelectPlace, 16);
        viewIndexById.put(R.id.tvAddressDoctorPlace, 17);
        viewIndexById.put(R.id.imgViewIconDoctorThana, 18);
        viewIndexById.put(R.id.progressBarSelectedThana, 19);
        viewIndexById.put(R.id.rlSelectDateOfBirth, 20);
        viewIndexById.put(R.id.tvAddressDoctorDateOfBirth, 21);
        viewIndexById.put(R.id.etAddressDoctorPtsPerDay, 22);
        viewIndexById.put(R.id.etAddressDoctorMonthlyPracticingDay, 23);
        viewIndexById.put(R.id.tvLabelDoctorSpeciality, 24);
        viewIndexById.put(R.id.rlSelectSpeciality, 25);
        viewIndexById.put(R.id.tvAddressDoctorSpeciality, 26);
        viewIndexById.put(R.id.imgViewIconDoctorSpeciality, 27);
        viewIndexById.put(R.id.tvLabelDoctorGender, 28);
        viewIndexById.put(R.id.rlSelectGender, 29);
        viewIndexById.put(R.id.tvAddressDoctorGender, 30);
        viewIndexById.put(R.id.tvLabelDoctorReligion, 31);
        viewIndexById.put(R.id.rlSelectReligion, 32);
        viewIndexById.put(R.id.tvAddressDoctorReligion, 33);
        viewIndexById.put(R.id.etAddressDoctorPhone, 34);
        viewIndexById.put(R.id.etAddressDoctorEmail, 35);
        viewIndexById.put(R.id.tvVisitingCard, 36);
        viewIndexById.put(R.id.rlUploadVisitingCard, 37);
        viewIndexById.put(R.id.imgViewDoctorVisitingCard, 38);
        viewIndexById.put(R.id.recyclerViewSelectedBrands, 39);
        viewIndexById.put(R.id.rlNewAddressSubmit, 40);
        viewIndexById.put(R.id.btnUpdateAddress, 41);
        viewIndexById.put(R.id.llNoDataStateNewAddress, 42);
        viewIndexById.put(R.id.lottieNoDataStateNewAddress, 43);
        viewIndexById.put(R.id.labelTitleNoDataStateNewAddress, 44);
        viewIndexById.put(R.id.labelMessageNoDataStateNewAddress, 45);
        viewIndexById.put(R.id.btnTryAgainNewAddress, 46);
    }
    /**
     * Root view of the layout, taken from slot 0. It is kept here as a typed field because the
     * parent constructor receives it only as the untyped root view.
     */
    public final RelativeLayout rootLayout;

    /**
     * Dirty bit word: -1 sets every bit, so hasPendingBindings() reports true from creation until
     * the first executeBindings(). The constructor replaces it with 1, which is still non-zero. It
     * is read and written only under synchronized(this).
     */
    public long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree under view and returns 47 slots, 0 through 46, matching the
     * highest table index of 46; a smaller count would put index 46 out of range. Passing null for
     * includes means no included layouts are resolved.
     */
    public AddressEditBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 47, null, viewIndexById));
    }

    public AddressEditBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow the parent constructor's parameter order, not the
        // slot numbers: slot 46 goes first and slot 41 second. Many neighbouring arguments share a
        // type (eleven EditText, many TextView and RelativeLayout), so a swapped index still
        // compiles but hands the wrong view to the parent. localFieldCount is 0 because nothing is
        // observed.
        super(_bindingComponent, root, 0
                ,(Button) bindings[46]
                ,(Button) bindings[41]
                ,(EditText) bindings[12]
                ,(EditText) bindings[13]
                ,(EditText) bindings[35]
                ,(EditText) bindings[23]
                ,(EditText) bindings[11]
                ,(EditText) bindings[34]
                ,(EditText) bindings[22]
                ,(EditText) bindings[14]
                ,(EditText) bindings[10]
                ,(ImageView) bindings[38]
                ,(ImageView) bindings[27]
                ,(ImageView) bindings[18]
                ,(TextView) bindings[45]
                ,(TextView) bindings[44]
                ,(LinearLayout) bindings[3]
                ,(LinearLayout) bindings[42]
                ,(LinearLayout) bindings[6]
                ,(LottieAnimationView) bindings[43]
                ,(ProgressBar) bindings[19]
                ,(RecyclerView) bindings[39]
                ,(RelativeLayout) bindings[2]
                ,(RelativeLayout) bindings[40]
                ,(RelativeLayout) bindings[20]
                ,(RelativeLayout) bindings[29]
                ,(RelativeLayout) bindings[16]
                ,(RelativeLayout) bindings[32]
                ,(RelativeLayout) bindings[25]
                ,(RelativeLayout) bindings[8]
                ,(RelativeLayout) bindings[37]
                ,(ShimmerFrameLayout) bindings[1]
                ,(NestedScrollView) bindings[5]
                ,(TextView) bindings[21]
                ,(TextView) bindings[30]
                ,(TextView) bindings[17]
                ,(TextView) bindings[33]
                ,(TextView) bindings[26]
                ,(TextView) bindings[4]
                ,(TextView) bindings[28]
                ,(TextView) bindings[31]
                ,(TextView) bindings[24]
                ,(TextView) bindings[15]
                ,(TextView) bindings[7]
                ,(TextView) bindings[9]
                ,(TextView) bindings[36]
        );

        // Casting slot 0 to RelativeLayout requires the layout's root element to be a
        // RelativeLayout; any other root type throws ClassCastException here.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags left on the root and on the shimmer view once mapping is done; the only
        // ShimmerFrameLayout passed up is slot 1.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);

        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Runs after every field is assigned, so the requested pass starts on a fully built
        // binding.
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags under the lock.
        // After this, hasPendingBindings() returns false until something sets a bit again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it sees each write from
        // markDirtyAndRebind(), invalidateAll() or executeBindings() in full.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only bit 0 under the lock, then calls requestRebind() after the lock is released.
     */
    public void markDirtyAndRebind() {
        // Called by the constructor; it does the same work as invalidateAll().
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        // Because this call sits outside the synchronized block, the base class never schedules
        // work while this object's lock is held.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // The value 1 is enough to mark a pending pass, because executeBindings() does not look at
        // which bits are set.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
