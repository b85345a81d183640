/*
 * Turns a layout id and its inflated root view into the matching ViewDataBinding subclass, and
 * turns a layout tag back into its layout id. A static table, filled once when the class is
 * initialised, maps each of 49 layout ids to a private case number. getDataBinder looks the id up,
 * checks that the root view carries the exact tag expected for that layout, and then constructs
 * that case's binding class. getLayoutId scans the same table, rebuilding each layout's tag from
 * its resource entry name through the application instance. A layout id missing from the table
 * gives null from getDataBinder and 0 from getLayoutId.
 */
package com.velravan.hr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AddressDetailsFragmentBindingImpl;
import app.databinding.AddressEditBindingImpl;
import app.databinding.AddressEditFragmentBindingImpl;
import app.databinding.AddressListFragmentBindingImpl;
import app.databinding.ApproveDcpRowBindingImpl;
import app.databinding.ApprovePlanAddressesBindingImpl;
import app.databinding.BrandRowBindingImpl;
import app.databinding.ColleaguesFragmentBindingImpl;
import app.databinding.ColleagueRowBindingImpl;
import app.databinding.CourseBannerBindingImpl;
import app.databinding.CourseDetailsFragmentBindingImpl;
import app.databinding.CourseListFragmentBindingImpl;
import app.databinding.CourseMaterialFragmentBindingImpl;
import app.databinding.DcpAddressSelectionFragmentBindingImpl;
import app.databinding.DcpDateSelectionFragmentBindingImpl;
import app.databinding.DoctorBrandSelectionBindingImpl;
import app.databinding.EmployeeDetailsFragmentBindingImpl;
import app.databinding.EmployeeListFragmentBindingImpl;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.GalleryRowBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.ItemListFragmentBindingImpl;
import app.databinding.ListEachRowAddressListBindingImpl;
import app.databinding.ListEachRowEmployeeBindingImpl;
import app.databinding.ListEachRowVisitingPlacesBindingImpl;
import app.databinding.LoadingFragmentBindingImpl;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.NoticeBoardFragmentBindingImpl;
import app.databinding.NoticeBoardRowBindingImpl;
import app.databinding.NotificationFragmentBindingImpl;
import app.databinding.NotificationRowBindingImpl;
import app.databinding.OnlineEmployeeListBindingImpl;
import app.databinding.PlaceDcpFragmentBindingImpl;
import app.databinding.PlaceStructureDistrictHeaderBindingImpl;
import app.databinding.PlaceStructureDivisionBindingImpl;
import app.databinding.PlaceStructureItemBindingImpl;
import app.databinding.PlaceStructureThanaBindingImpl;
import app.databinding.SampleCardBindingImpl;
import app.databinding.SampleItemRowBindingImpl;
import app.databinding.SelectBrandDialogBindingImpl;
import app.databinding.SelectPlaceDialogBindingImpl;
import app.databinding.SelectPlaceStructureBdDialogBindingImpl;
import app.databinding.SelectSpecialityDialogBindingImpl;
import app.databinding.SpecialityRowBindingImpl;
import app.databinding.UploadedImagesBindingImpl;
import app.databinding.UploadedItemListFragmentBindingImpl;
import app.databinding.UserProfileItemBindingImpl;
import app.databinding.VisitAddressBindingImpl;
import app.databinding.VisitingAddressReportBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static LAYOUT_ID_TYPES table. The static block
 * runs at class initialisation, so the table is full before any instance can call into it, and any
 * two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1 and run without gaps to 49. SparseIntArray.get returns 0 for a
     * missing key and getDataBinder treats 0 as not registered, so a constant of 0 would make its
     * layout unreachable. Each value must also be unique, because the switch dispatches on it.
     */
    private static final int LAYOUT_ADDRESSDETAILSFRAGMENT = 1;
    private static final int LAYOUT_ADDRESSLISTFRAGMENT = 2;
    private static final int LAYOUT_APPROVEPLANFRAGMENT = 3;
    private static final int LAYOUT_CONTENTVISITADDRESS = 4;
    private static final int LAYOUT_DCPADDRESSSELECTIONFRAGMENT = 5;
    private static final int LAYOUT_DCPDATESELECTIONFRAGMENT = 6;
    private static final int LAYOUT_DIALOGCOLLEAGUELIST = 7;
    private static final int LAYOUT_DIALOGPRODUCTBRAND = 8;
    private static final int LAYOUT_DIALOGSELECTPLACESTRUCTURE = 9;
    private static final int LAYOUT_DIALOGSELECTPLACESTRUCTUREBD = 10;
    private static final int LAYOUT_DIALOGSELECTSPECIALITY = 11;
    private static final int LAYOUT_EDITADDRESSFRAGMENT = 12;
    private static final int LAYOUT_EMPLOYEEDETAILSFRAGMENT = 13;
    private static final int LAYOUT_EMPLOYEELISTFRAGMENT = 14;
    private static final int LAYOUT_FRAGMENTCOURSEDETAILS = 15;
    private static final int LAYOUT_FRAGMENTCOURSELIST = 16;
    private static final int LAYOUT_FRAGMENTCOURSEMATERIAL = 17;
    private static final int LAYOUT_FRAGMENTVISITINGADDRESSESREPORT = 18;
    private static final int LAYOUT_HOMEFRAGMENT = 19;
    private static final int LAYOUT_ITEMLISTFRAGMENT = 20;
    /**
     * Cases 21 to 39 are the list_each_row layouts; cases 7 to 11 before them are the dialog_
     * layouts.
     */
    private static final int LAYOUT_LISTEACHROWADDRESSLIST = 21;
    private static final int LAYOUT_LISTEACHROWAPPROVEDCP = 22;
    private static final int LAYOUT_LISTEACHROWBRAND = 23;
    private static final int LAYOUT_LISTEACHROWCOLLEAGUE = 24;
    private static final int LAYOUT_LISTEACHROWCOURSELIST = 25;
    private static final int LAYOUT_LISTEACHROWEMPLOYEE = 26;
    private static final int LAYOUT_LISTEACHROWGALLERY = 27;
    private static final int LAYOUT_LISTEACHROWITEMLIST = 28;
    private static final int LAYOUT_LISTEACHROWNOTICEBOARD = 29;
    private static final int LAYOUT_LISTEACHROWNOTIFICATION = 30;
    private static final int LAYOUT_LISTEACHROWONLINEMAPEMPLOYEE = 31;
    private static final int LAYOUT_LISTEACHROWPLACESTRUCTURE = 32;
    private static final int LAYOUT_LISTEACHROWPLACESTRUCTUREDISTRICT = 33;
    private static final int LAYOUT_LISTEACHROWPLACESTRUCTUREDIVISION = 34;
    private static final int LAYOUT_LISTEACHROWPLACESTRUCTURETHANA = 35;
    private static final int LAYOUT_LISTEACHROWSELECTEDBRAND = 36;
    private static final int LAYOUT_LISTEACHROWSPECIALITY = 37;
    private static final int LAYOUT_LISTEACHROWUPLOADEDITEM = 38;
    private static final int LAYOUT_LISTEACHROWVISITINGPLACES = 39;
    private static final int LAYOUT_LOADINGFRAGMENT = 40;
    private static final int LAYOUT_LOGINFRAGMENT = 41;
    private static final int LAYOUT_NEWADDRESSFRAGMENT = 42;
    private static final int LAYOUT_NOTICEBOARDFRAGMENT = 43;
    private static final int LAYOUT_NOTIFICATIONFRAGMENT = 44;
    private static final int LAYOUT_ONLINEMAPFRAGMENT = 45;
    private static final int LAYOUT_PLACEDCPFRAGMENT = 46;
    private static final int LAYOUT_UPLOADEDIMAGELISTFRAGMENT = 47;
    private static final int LAYOUT_UPLOADEDITEMLISTFRAGMENT = 48;
    /**
     * The highest case number equals the count of registered layouts, which is also the capacity
     * given to LAYOUT_ID_TYPES below. Adding a layout means adding a constant here, a put in the
     * static block and a case in getDataBinder; missing any one of these makes that layout fall
     * through to null.
     */
    private static final int LAYOUT_VISITADDRESSFRAGMENT = 49;

    /**
     * Keyed by layout id, with the case number as value. SparseIntArray stores the int keys
     * without boxing. The initial capacity of 49 matches the number of puts below, so the table
     * does not grow while the class is initialised.
     */
    public static final SparseIntArray LAYOUT_ID_TYPES = new SparseIntArray(49);

    static {
        // The puts follow the alphabetical order of the layout names, which is also the order of
        // the case numbers. SparseIntArray keeps its keys sorted by layout id whatever the
        // insertion order, so getLayoutId's index walk follows id order, not this order.
        LAYOUT_ID_TYPES.put(R.layout.address_details_fragment, LAYOUT_ADDRESSDETAILSFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.address_list_fragment, LAYOUT_ADDRESSLISTFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.approve_plan_fragment, LAYOUT_APPROVEPLANFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.content_visit_address, LAYOUT_CONTENTVISITADDRESS);
        LAYOUT_ID_TYPES.put(R.layout.dcp_address_selection_fragment, LAYOUT_DCPADDRESSSELECTIONFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.dcp_date_selection_fragment, LAYOUT_DCPDATESELECTIONFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.dialog_colleague_list, LAYOUT_DIALOGCOLLEAGUELIST);
        LAYOUT_ID_TYPES.put(R.layout.dialog_product_brand, LAYOUT_DIALOGPRODUCTBRAND);
        LAYOUT_ID_TYPES.put(R.layout.dialog_select_place_structure, LAYOUT_DIALOGSELECTPLACESTRUCTURE);
        LAYOUT_ID_TYPES.put(R.layout.dialog_select_place_structure_bd, LAYOUT_DIALOGSELECTPLACESTRUCTUREBD);
        LAYOUT_ID_TYPES.put(R.layout.dialog_select_speciality, LAYOUT_DIALOGSELECTSPECIALITY);
        LAYOUT_ID_TYPES.put(R.layout.edit_address_fragment, LAYOUT_EDITADDRESSFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.employee_details_fragment, LAYOUT_EMPLOYEEDETAILSFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.employee_list_fragment, LAYOUT_EMPLOYEELISTFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.fragment_course_details, LAYOUT_FRAGMENTCOURSEDETAILS);
        LAYOUT_ID_TYPES.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
        LAYOUT_ID_TYPES.put(R.layout.fragment_course_material, LAYOUT_FRAGMENTCOURSEMATERIAL);
        LAYOUT_ID_TYPES.put(R.layout.fragment_visiting_addresses_report, LAYOUT_FRAGMENTVISITINGADDRESSESREPORT);
        LAYOUT_ID_TYPES.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.item_list_fragment, LAYOUT_ITEMLISTFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_address_list, LAYOUT_LISTEACHROWADDRESSLIST);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_approve_dcp, LAYOUT_LISTEACHROWAPPROVEDCP);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_brand, LAYOUT_LISTEACHROWBRAND);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_colleague, LAYOUT_LISTEACHROWCOLLEAGUE);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_course_list, LAYOUT_LISTEACHROWCOURSELIST);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_employee, LAYOUT_LISTEACHROWEMPLOYEE);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_gallery, LAYOUT_LISTEACHROWGALLERY);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_item_list, LAYOUT_LISTEACHROWITEMLIST);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_notice_board, LAYOUT_LISTEACHROWNOTICEBOARD);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_notification, LAYOUT_LISTEACHROWNOTIFICATION);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_online_map_employee, LAYOUT_LISTEACHROWONLINEMAPEMPLOYEE);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_place_structure, LAYOUT_LISTEACHROWPLACESTRUCTURE);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_place_structure_district, LAYOUT_LISTEACHROWPLACESTRUCTUREDISTRICT);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_place_structure_division, LAYOUT_LISTEACHROWPLACESTRUCTUREDIVISION);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_place_structure_thana, LAYOUT_LISTEACHROWPLACESTRUCTURETHANA);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_selected_brand, LAYOUT_LISTEACHROWSELECTEDBRAND);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_speciality, LAYOUT_LISTEACHROWSPECIALITY);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_uploaded_item, LAYOUT_LISTEACHROWUPLOADEDITEM);
        LAYOUT_ID_TYPES.put(R.layout.list_each_row_visiting_places, LAYOUT_LISTEACHROWVISITINGPLACES);
        LAYOUT_ID_TYPES.put(R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.new_address_fragment, LAYOUT_NEWADDRESSFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.notice_board_fragment, LAYOUT_NOTICEBOARDFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.notification_fragment, LAYOUT_NOTIFICATIONFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.online_map_fragment, LAYOUT_ONLINEMAPFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.place_dcp_fragment, LAYOUT_PLACEDCPFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.uploaded_image_list_fragment, LAYOUT_UPLOADEDIMAGELISTFRAGMENT);
        LAYOUT_ID_TYPES.put(R.layout.uploaded_item_list_fragment, LAYOUT_UPLOADEDITEMLISTFRAGMENT);
        // Last of the 49 puts, one per case constant, so every constant from 1 to 49 is reachable
        // through some layout id.
        LAYOUT_ID_TYPES.put(R.layout.visit_address_fragment, LAYOUT_VISITADDRESSFRAGMENT);
    }

    /**
     * Returns a one-element list naming the data binding library's base-adapters mapper as a
     * further mapper to consult. A new list and a new mapper instance are built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the binding for a layout with a single root view. The layout id picks a case through
     * LAYOUT_ID_TYPES, and the view's tag must then equal the tag literal of that same layout, or
     * the call throws. For example, a layoutId for login_fragment maps to case 41; the tag
     * "layout/login_fragment_0" matches, and a LoginFragmentBindingImpl built on root and view is
     * returned. An unregistered layout id returns null without reading the view at all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent root, View view, int layoutId) {
        // A missing key comes back as 0 here rather than throwing; the test below turns that into
        // the null returned at the end.
        int id = LAYOUT_ID_TYPES.get(layoutId);
        if(id > 0) { 
            // The tag is read only for registered layouts, so an unregistered id paired with an
            // untagged view still returns null instead of throwing.
            Object tag = view.getTag();
            if(tag == null) { 
                // A missing tag raises RuntimeException, which is distinct from the
                // IllegalArgumentException each case throws for a tag that is present but does not
                // match.
                throw new RuntimeException("view must have a tag");
            } else {
                // Every case has the same shape. It compares the tag with the literal for its
                // layout and returns a new binding on a match; otherwise it throws
                // IllegalArgumentException naming the layout and the received tag. No case falls
                // through to the next one, and none returns null.
                switch (id) {
                    case  LAYOUT_ADDRESSDETAILSFRAGMENT: {
                        // Calling equals on the literal rather than on tag keeps the comparison
                        // valid for a tag of any type. A non-String tag simply fails to match and
                        // appears through its toString in the exception message.
                        if ("layout/address_details_fragment_0".equals(tag)) { 
                            return new AddressDetailsFragmentBindingImpl(root, view);
                        }
                        // The message carries the received tag, so a view inflated from a
                        // different layout shows up with that other layout's tag.
                        throw new IllegalArgumentException("The tag for address_details_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ADDRESSLISTFRAGMENT: {
                        if ("layout/address_list_fragment_0".equals(tag)) { 
                            return new AddressListFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for address_list_fragment is invalid. Received: " + tag);
                    }
                    // The approve_plan_fragment layout is bound by
                    // ApprovePlanAddressesBindingImpl. The class name does not follow the layout
                    // name, so renaming either side means editing this case by hand.
                    case  LAYOUT_APPROVEPLANFRAGMENT: {
                        if ("layout/approve_plan_fragment_0".equals(tag)) { 
                            return new ApprovePlanAddressesBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for approve_plan_fragment is invalid. Received: " + tag);
                    }
                    // content_visit_address yields a FragmentContainerBindingImpl; here too the
                    // class and layout names differ.
                    case  LAYOUT_CONTENTVISITADDRESS: {
                        if ("layout/content_visit_address_0".equals(tag)) { 
                            return new FragmentContainerBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for content_visit_address is invalid. Received: " + tag);
                    }
                    // Cases 5 and 6 cover the two DCP selection layouts. Case 46 for
                    // place_dcp_fragment and case 22 for the approve-DCP row are separate entries
                    // with their own bindings.
                    case  LAYOUT_DCPADDRESSSELECTIONFRAGMENT: {
                        if ("layout/dcp_address_selection_fragment_0".equals(tag)) { 
                            return new DcpAddressSelectionFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dcp_address_selection_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_DCPDATESELECTIONFRAGMENT: {
                        if ("layout/dcp_date_selection_fragment_0".equals(tag)) { 
                            return new DcpDateSelectionFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dcp_date_selection_fragment is invalid. Received: " + tag);
                    }
                    // Case 7: the tag "layout/dialog_colleague_list_0" produces a
                    // ColleaguesFragmentBindingImpl.
                    case  LAYOUT_DIALOGCOLLEAGUELIST: {
                        if ("layout/dialog_colleague_list_0".equals(tag)) { 
                            return new ColleaguesFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_colleague_list is invalid. Received: " + tag);
                    }
                    // Case 8 maps dialog_product_brand to SelectBrandDialogBindingImpl.
                    case  LAYOUT_DIALOGPRODUCTBRAND: {
                        if ("layout/dialog_product_brand_0".equals(tag)) { 
                            return new SelectBrandDialogBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_product_brand is invalid. Received: " + tag);
                    }
                    case  LAYOUT_DIALOGSELECTPLACESTRUCTURE: {
                        if ("layout/dialog_select_place_structure_0".equals(tag)) { 
                            return new SelectPlaceDialogBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_select_place_structure is invalid. Received: " + tag);
                    }
                    // The _bd variant of the place-structure dialog has its own layout, tag and
                    // binding, distinct from case 9. Because the tag test is exact, a view tagged
                    // "layout/dialog_select_place_structure_0" would be rejected here with
                    // IllegalArgumentException.
                    case  LAYOUT_DIALOGSELECTPLACESTRUCTUREBD: {
                        if ("layout/dialog_select_place_structure_bd_0".equals(tag)) { 
                            return new SelectPlaceStructureBdDialogBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_select_place_structure_bd is invalid. Received: " + tag);
                    }
                    case  LAYOUT_DIALOGSELECTSPECIALITY: {
                        if ("layout/dialog_select_speciality_0".equals(tag)) { 
                            return new SelectSpecialityDialogBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_select_speciality is invalid. Received: " + tag);
                    }
                    // edit_address_fragment builds AddressEditFragmentBindingImpl, while case 42
                    // for new_address_fragment builds AddressEditBindingImpl. The two similar
                    // class names belong to different layouts and must not be swapped.
                    case  LAYOUT_EDITADDRESSFRAGMENT: {
                        if ("layout/edit_address_fragment_0".equals(tag)) { 
                            return new AddressEditFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for edit_address_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_EMPLOYEEDETAILSFRAGMENT: {
                        if ("layout/employee_details_fragment_0".equals(tag)) { 
                            return new EmployeeDetailsFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for employee_details_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_EMPLOYEELISTFRAGMENT: {
                        if ("layout/employee_list_fragment_0".equals(tag)) { 
                            return new EmployeeListFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for employee_list_fragment is invalid. Received: " + tag);
                    }
                    // Course layouts occupy cases 15 to 17, plus the course list row at case 25.
                    case  LAYOUT_FRAGMENTCOURSEDETAILS: {
                        if ("layout/fragment_course_details_0".equals(tag)) { 
                            return new CourseDetailsFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_course_details is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCOURSELIST: {
                        if ("layout/fragment_course_list_0".equals(tag)) { 
                            return new CourseListFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_FRAGMENTCOURSEMATERIAL: {
                        if ("layout/fragment_course_material_0".equals(tag)) { 
                            return new CourseMaterialFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_course_material is invalid. Received: " + tag);
                    }
                    // The visiting-addresses report layout is bound by
                    // VisitingAddressReportBindingImpl.
                    case  LAYOUT_FRAGMENTVISITINGADDRESSESREPORT: {
                        if ("layout/fragment_visiting_addresses_report_0".equals(tag)) { 
                            return new VisitingAddressReportBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_visiting_addresses_report is invalid. Received: " + tag);
                    }
                    // If the home_fragment layout is requested but the view carries
                    // "layout/login_fragment_0", this case throws IllegalArgumentException
                    // reporting that tag. The switch is chosen by the layout id alone, so case 41
                    // is never tried.
                    case  LAYOUT_HOMEFRAGMENT: {
                        if ("layout/home_fragment_0".equals(tag)) { 
                            return new HomeFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_ITEMLISTFRAGMENT: {
                        if ("layout/item_list_fragment_0".equals(tag)) { 
                            return new ItemListFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for item_list_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWADDRESSLIST: {
                        if ("layout/list_each_row_address_list_0".equals(tag)) { 
                            return new ListEachRowAddressListBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_address_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWAPPROVEDCP: {
                        if ("layout/list_each_row_approve_dcp_0".equals(tag)) { 
                            return new ApproveDcpRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_approve_dcp is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWBRAND: {
                        if ("layout/list_each_row_brand_0".equals(tag)) { 
                            return new BrandRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_brand is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWCOLLEAGUE: {
                        if ("layout/list_each_row_colleague_0".equals(tag)) { 
                            return new ColleagueRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_colleague is invalid. Received: " + tag);
                    }
                    // list_each_row_course_list returns a CourseBannerBindingImpl.
                    case  LAYOUT_LISTEACHROWCOURSELIST: {
                        if ("layout/list_each_row_course_list_0".equals(tag)) { 
                            return new CourseBannerBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_course_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWEMPLOYEE: {
                        if ("layout/list_each_row_employee_0".equals(tag)) { 
                            return new ListEachRowEmployeeBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_employee is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWGALLERY: {
                        if ("layout/list_each_row_gallery_0".equals(tag)) { 
                            return new GalleryRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_gallery is invalid. Received: " + tag);
                    }
                    // list_each_row_item_list yields a SampleItemRowBindingImpl; at case 38,
                    // list_each_row_uploaded_item yields a SampleCardBindingImpl.
                    case  LAYOUT_LISTEACHROWITEMLIST: {
                        if ("layout/list_each_row_item_list_0".equals(tag)) { 
                            return new SampleItemRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_item_list is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWNOTICEBOARD: {
                        if ("layout/list_each_row_notice_board_0".equals(tag)) { 
                            return new NoticeBoardRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_notice_board is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWNOTIFICATION: {
                        if ("layout/list_each_row_notification_0".equals(tag)) { 
                            return new NotificationRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_notification is invalid. Received: " + tag);
                    }
                    // list_each_row_online_map_employee is bound by UserProfileItemBindingImpl.
                    case  LAYOUT_LISTEACHROWONLINEMAPEMPLOYEE: {
                        if ("layout/list_each_row_online_map_employee_0".equals(tag)) { 
                            return new UserProfileItemBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_online_map_employee is invalid. Received: " + tag);
                    }
                    // Each of the four place-structure row layouts, cases 32 to 35, gets its own
                    // binding class: item, district header, division and thana.
                    case  LAYOUT_LISTEACHROWPLACESTRUCTURE: {
                        if ("layout/list_each_row_place_structure_0".equals(tag)) { 
                            return new PlaceStructureItemBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_place_structure is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWPLACESTRUCTUREDISTRICT: {
                        if ("layout/list_each_row_place_structure_district_0".equals(tag)) { 
                            return new PlaceStructureDistrictHeaderBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_place_structure_district is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWPLACESTRUCTUREDIVISION: {
                        if ("layout/list_each_row_place_structure_division_0".equals(tag)) { 
                            return new PlaceStructureDivisionBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_place_structure_division is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWPLACESTRUCTURETHANA: {
                        if ("layout/list_each_row_place_structure_thana_0".equals(tag)) { 
                            return new PlaceStructureThanaBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_place_structure_thana is invalid. Received: " + tag);
                    }
                    // list_each_row_selected_brand is bound by DoctorBrandSelectionBindingImpl.
                    case  LAYOUT_LISTEACHROWSELECTEDBRAND: {
                        if ("layout/list_each_row_selected_brand_0".equals(tag)) { 
                            return new DoctorBrandSelectionBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_selected_brand is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWSPECIALITY: {
                        if ("layout/list_each_row_speciality_0".equals(tag)) { 
                            return new SpecialityRowBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_speciality is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWUPLOADEDITEM: {
                        if ("layout/list_each_row_uploaded_item_0".equals(tag)) { 
                            return new SampleCardBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_uploaded_item is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LISTEACHROWVISITINGPLACES: {
                        if ("layout/list_each_row_visiting_places_0".equals(tag)) { 
                            return new ListEachRowVisitingPlacesBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for list_each_row_visiting_places is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LOADINGFRAGMENT: {
                        if ("layout/loading_fragment_0".equals(tag)) { 
                            return new LoadingFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_LOGINFRAGMENT: {
                        if ("layout/login_fragment_0".equals(tag)) { 
                            return new LoginFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_NEWADDRESSFRAGMENT: {
                        if ("layout/new_address_fragment_0".equals(tag)) { 
                            return new AddressEditBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for new_address_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_NOTICEBOARDFRAGMENT: {
                        if ("layout/notice_board_fragment_0".equals(tag)) { 
                            return new NoticeBoardFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for notice_board_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_NOTIFICATIONFRAGMENT: {
                        if ("layout/notification_fragment_0".equals(tag)) { 
                            return new NotificationFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
                    }
                    // online_map_fragment yields an OnlineEmployeeListBindingImpl.
                    case  LAYOUT_ONLINEMAPFRAGMENT: {
                        if ("layout/online_map_fragment_0".equals(tag)) { 
                            return new OnlineEmployeeListBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for online_map_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_PLACEDCPFRAGMENT: {
                        if ("layout/place_dcp_fragment_0".equals(tag)) { 
                            return new PlaceDcpFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for place_dcp_fragment is invalid. Received: " + tag);
                    }
                    // uploaded_image_list_fragment yields an UploadedImagesBindingImpl, and case
                    // 48 for uploaded_item_list_fragment yields a different class.
                    case  LAYOUT_UPLOADEDIMAGELISTFRAGMENT: {
                        if ("layout/uploaded_image_list_fragment_0".equals(tag)) { 
                            return new UploadedImagesBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for uploaded_image_list_fragment is invalid. Received: " + tag);
                    }
                    case  LAYOUT_UPLOADEDITEMLISTFRAGMENT: {
                        if ("layout/uploaded_item_list_fragment_0".equals(tag)) { 
                            return new UploadedItemListFragmentBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for uploaded_item_list_fragment is invalid. Received: " + tag);
                    }
                    // Case 49, the last. A layout that is put in the table but has no case here
                    // gets past the tag check, matches nothing in the switch and returns null.
                    case  LAYOUT_VISITADDRESSFRAGMENT: {
                        if ("layout/visit_address_fragment_0".equals(tag)) { 
                            return new VisitAddressBindingImpl(root, view);
                        }
                        throw new IllegalArgumentException("The tag for visit_address_fragment is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached when the layout id is not in LAYOUT_ID_TYPES, or when it is but no case handles
        // its number.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array, and for every layout id
     * otherwise. The one exception is a registered layout whose first view has no tag, which
     * throws RuntimeException. None of the 49 layouts is given a binding through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent root, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot index an empty array.
        if(views == null || views.length == 0) { 
            return null;
        }
        int id = LAYOUT_ID_TYPES.get(layoutId);
        if(id > 0) { 
            // Only the first view's tag is read; tags on the remaining views are not inspected.
            Object tag = views[0].getTag();
            if(tag == null) { 
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Finds the registered layout id whose rebuilt tag equals the given one. It returns 0 for a
     * null tag, because the loop condition fails at once, and 0 when no entry matches.
     */
    @Override
    public int getLayoutId(String tag) {
        // Tags have the form "layout/<name>_0"; the id is looked up among the registered layouts.
        for (int i = 0; tag != null && i < LAYOUT_ID_TYPES.size(); i++) {
            // keyAt walks entries by index in key order, so a miss builds and compares one string
            // for each of the 49 registered layouts.
            int layoutId = LAYOUT_ID_TYPES.keyAt(i);
            // The layout name comes from the application's resources, so this needs
            // MUVHR.getInstance() to be set, which MUVHR.onCreate does. For the home_fragment
            // layout, getResourceEntryName returns "home_fragment", and the built string
            // "layout/home_fragment_0" is compared with tag.
            if (tag.equals("layout/" + com.velravan.hr.MUVHR.getInstance().getResources().getResourceEntryName(layoutId) + "_0")) {
                return layoutId;
            }
        }
        // Android resource ids are nonzero, so callers can treat 0 as not found.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so the only bindable id is 0, "_all".
        return localId == 0 ? "_all" : null;
    }
}
