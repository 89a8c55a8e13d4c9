/*
 * Chooses and constructs the data-binding class for an inflated layout root. A static table turns
 * each layout resource id into an index from 1 to 34. getDataBinder looks that index up, checks
 * the root view's tag against the "layout/<name>_0" string for that layout and builds the matching
 * binding, or throws when the tag is missing or differs. getLayoutId runs the other way, from such
 * a tag back to a layout resource id through the app's resources. collectDependencies supplies one
 * further mapper from the base-adapters library, and the array overload of getDataBinder ends only
 * in null or an exception.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.AddChildBinding;
import app.ui.binding.AuthFragmentBinding;
import app.ui.binding.ItemChildBindingImpl;
import app.ui.binding.ItemChildDatailInfoBindingImpl;
import app.ui.binding.FragmentChildHoldsBindingImpl;
import app.ui.binding.FragmentChildDetailBindingImpl;
import app.ui.binding.DocsBinding;
import app.ui.binding.FragmentChildrenListBindingImpl;
import app.ui.binding.FaqBindingImpl;
import app.ui.binding.FragmentFeedbackBindingImpl;
import app.ui.binding.FragmentEmailNotificationBinding;
import app.ui.binding.FragmentTransactionDetailsBindingImpl;
import app.ui.binding.GoodDishesItemBinding;
import app.ui.binding.HoldItemBindingImpl;
import app.ui.binding.ItemTariffBindingImpl;
import app.ui.binding.ItemTariffsHeaderBinding;
import app.ui.binding.ItemTransactHeaderBinding;
import app.ui.binding.LimitsBinding;
import app.ui.binding.FragmentOfflineTariffBindingImpl;
import app.ui.binding.OnlineTariffBinding;
import app.ui.binding.ItemChildDetailFilterBindingImpl;
import app.ui.binding.PasswordRecoveryBinding;
import app.ui.binding.QrCodeBinding;
import app.ui.binding.RegistrationBinding;
import app.ui.binding.ResultBinding;
import app.ui.binding.ServiceDetailBinding;
import app.ui.binding.ItemTariffDetailHeaderBindingImpl;
import app.ui.binding.TariffsBinding;
import app.ui.binding.ItemChildHoldsHeaderBindingImpl;
import app.ui.binding.ItemDocumentBindingImpl;
import app.ui.binding.TransactionItemBindingImpl;
import app.ui.binding.UserSettingsBindingImpl;
import app.ui.binding.WebViewBindingImpl;

import ru.priberex.app.R;

/**
 * Keeps no per-instance state: every lookup reads the static layoutIds table, so any two instances
 * answer alike, and the table filled once in the static block is shared by all of them.
 */
public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Keys are layout resource ids and values are switch indices. The capacity 34 equals the
     * number of entries put below, so the array need not grow while the class loads. The reference
     * is final but the contents are not, so anything that puts into it changes what getDataBinder
     * recognises.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(34);

    // Maps each layout resource to the index used in the switch below
    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put;
        // getDataBinder treats 0 as "not one of these layouts", so an entry mapped to 0 could
        // never be reached.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.fragment_add_child, 2);
        layoutIds.put(R.layout.fragment_child_detail, 3);
        layoutIds.put(R.layout.fragment_child_holds, 4);
        layoutIds.put(R.layout.fragment_children_list, 5);
        layoutIds.put(R.layout.fragment_documents, 6);
        layoutIds.put(R.layout.fragment_email_notification, 7);
        layoutIds.put(R.layout.fragment_faq, 8);
        layoutIds.put(R.layout.fragment_feedback, 9);
        layoutIds.put(R.layout.fragment_feedback_result, 10);
        layoutIds.put(R.layout.fragment_limits, 11);
        layoutIds.put(R.layout.fragment_login, 12);
        layoutIds.put(R.layout.fragment_offline_tariff, 13);
        layoutIds.put(R.layout.fragment_online_tariff, 14);
        layoutIds.put(R.layout.fragment_password_recovery, 15);
        layoutIds.put(R.layout.fragment_qr_code, 16);
        layoutIds.put(R.layout.fragment_registration, 17);
        layoutIds.put(R.layout.fragment_service, 18);
        layoutIds.put(R.layout.fragment_tariffs, 19);
        layoutIds.put(R.layout.fragment_transaction_details, 20);
        layoutIds.put(R.layout.fragment_user_settings, 21);
        layoutIds.put(R.layout.fragment_web_view, 22);
        layoutIds.put(R.layout.item_child, 23);
        layoutIds.put(R.layout.item_child_datail_info, 24);
        layoutIds.put(R.layout.item_child_detail_filter, 25);
        layoutIds.put(R.layout.item_child_hold, 26);
        layoutIds.put(R.layout.item_child_holds_header, 27);
        layoutIds.put(R.layout.item_document, 28);
        layoutIds.put(R.layout.item_good, 29);
        layoutIds.put(R.layout.item_tariff, 30);
        layoutIds.put(R.layout.item_tariff_detail_header, 31);
        layoutIds.put(R.layout.item_tariffs_header, 32);
        layoutIds.put(R.layout.item_transact_header, 33);
        // Adding a layout takes three matching edits: a put here with the next index, a switch
        // case with that same index, and the tag literal "layout/<name>_0" in that case. An index
        // with no case falls out of the switch and yields null.
        layoutIds.put(R.layout.item_transaction, 34);
    }

    /**
     * Returns a new binding for a single root view, or null when layoutId is not in the table. The
     * view must already carry the tag that layout processing writes on the root. A null tag and a
     * tag for a different layout both throw rather than return null, so only the layout id decides
     * between "not mine" and "broken".
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that was never put above reads as 0 here and skips straight to the final return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked once for every known layout before the switch, so each case below
            // may assume it is non-null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 34 has a case, and each case either returns or throws, so no
            // case falls through to the next one.
            switch (localizedLayoutId) {
                case 1:
                    // The string literal sits on the left of equals, so a tag that is not a String
                    // never matches and lands in the case's IllegalArgumentException rather than
                    // causing a ClassCastException.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    // The message names the expected layout and echoes the tag received; for
                    // example, a root tagged "layout/activity_main_1" matches no literal and fails
                    // here.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_add_child_0".equals(tag)) {
                        return new AddChildBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_child is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_child_detail_0".equals(tag)) {
                        return new FragmentChildDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_child_detail is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_child_holds_0".equals(tag)) {
                        return new FragmentChildHoldsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_child_holds is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_children_list_0".equals(tag)) {
                        return new FragmentChildrenListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_children_list is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_documents_0".equals(tag)) {
                        return new DocsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_email_notification_0".equals(tag)) {
                        return new FragmentEmailNotificationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email_notification is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_faq_0".equals(tag)) {
                        return new FaqBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new FragmentFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_feedback_result_0".equals(tag)) {
                        return new ResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback_result is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_limits_0".equals(tag)) {
                        return new LimitsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_limits is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new AuthFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_offline_tariff_0".equals(tag)) {
                        return new FragmentOfflineTariffBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offline_tariff is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_online_tariff_0".equals(tag)) {
                        return new OnlineTariffBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_tariff is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_password_recovery_0".equals(tag)) {
                        return new PasswordRecoveryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_qr_code_0".equals(tag)) {
                        return new QrCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new RegistrationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_service_0".equals(tag)) {
                        return new ServiceDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_tariffs_0".equals(tag)) {
                        return new TariffsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tariffs is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_transaction_details_0".equals(tag)) {
                        return new FragmentTransactionDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_user_settings_0".equals(tag)) {
                        return new UserSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                case 23:
                    if ("layout/item_child_0".equals(tag)) {
                        // The class built is fixed by the case and need not follow the layout
                        // name; for example, fragment_login yields AuthFragmentBinding. Changing which
                        // class a layout gets means editing its case.
                        return new ItemChildBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_child is invalid. Received: " + tag);
                case 24:
                    if ("layout/item_child_datail_info_0".equals(tag)) {
                        return new ItemChildDatailInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_child_datail_info is invalid. Received: " + tag);
                case 25:
                    if ("layout/item_child_detail_filter_0".equals(tag)) {
                        return new ItemChildDetailFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_child_detail_filter is invalid. Received: " + tag);
                case 26:
                    if ("layout/item_child_hold_0".equals(tag)) {
                        return new HoldItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_child_hold is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_child_holds_header_0".equals(tag)) {
                        return new ItemChildHoldsHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_child_holds_header is invalid. Received: " + tag);
                case 28:
                    if ("layout/item_document_0".equals(tag)) {
                        return new ItemDocumentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
                case 29:
                    if ("layout/item_good_0".equals(tag)) {
                        return new GoodDishesItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
                case 30:
                    if ("layout/item_tariff_0".equals(tag)) {
                        return new ItemTariffBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tariff is invalid. Received: " + tag);
                case 31:
                    if ("layout/item_tariff_detail_header_0".equals(tag)) {
                        return new ItemTariffDetailHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tariff_detail_header is invalid. Received: " + tag);
                case 32:
                    if ("layout/item_tariffs_header_0".equals(tag)) {
                        return new ItemTariffsHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tariffs_header is invalid. Received: " + tag);
                case 33:
                    if ("layout/item_transact_header_0".equals(tag)) {
                        return new ItemTransactHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transact_header is invalid. Received: " + tag);
                case 34:
                    if ("layout/item_transaction_0".equals(tag)) {
                        return new TransactionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
            }
        }
        // Reached only when the index is 0 or outside 1 to 34; with the table as filled in the
        // static block, that means the layout id was never put there.
        return null;
    }

    /**
     * Builds a new list on every call, holding one base-adapters mapper instance; capacity 1 matches that
     * single entry. A caller changing the list does not affect later calls.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Serves layouts whose binding spans several root views. No layout above is built from an
     * array, so this overload never returns a binding. It returns null for a null or empty array,
     * an unknown layout id or a tagged first view, and throws only when a known layout's first
     * view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The checks run left to right and stop at the first true one, so views[0] is read only
        // once the array is known to be non-null and non-empty; reordering them would risk a
        // NullPointerException or ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Same message as the single-view overload gives for a missing tag, so both report a
        // tagless root the same way.
        throw new RuntimeException("view must have a tag");
    }

    /** A tag "layout/<name>_0" names the layout <name>; any other tag names none. */
    @Override
    public int getLayoutId(String tag) {
        // "layout/" is 7 characters, so the last underscore must sit at index 7 or later for
        // substring(7, ...) to have a valid end. Traced: "layout/item_child_0" has its last '_' at
        // 17, giving "item_child". The part after the last underscore is dropped without being
        // checked to be "0", so "layout/item_child_3" also gives "item_child". A tag with no
        // underscore gives -1 and returns 0.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) return 0;
        // Resources.getIdentifier looks the name up among "layout" resources of the package
        // "ru.priberex.app" and returns 0 when no such layout exists, the same value the guard
        // above returns.
        return ru.priberex.app.Application.getContext().getResources()
                .getIdentifier(tag.substring(7, tag.lastIndexOf('_')), "layout", "ru.priberex.app");
    }

    /** The app's layouts bind no variables by BR id. */
    @Override
    public String convertBrIdToString(int localId) {
        // Every id, known or not, maps to null here.
        return null;
    }
}
