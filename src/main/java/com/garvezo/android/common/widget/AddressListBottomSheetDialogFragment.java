/*
 * Shows the user's saved shipping addresses in a bottom sheet that opens fully expanded at full
 * window height. newInstance puts the list into the arguments bundle and stores both listeners on
 * the fragment. onViewCreated reads the list back and gives it to an adapter that also receives
 * this fragment. The add-address action opens the address screen while fewer than six addresses
 * exist. When the fragment is destroyed, any addresses the adapter recorded as deleted go to the
 * removal listener.
 */
package com.garvezo.android.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvezo.android.R;
import com.garvezo.android.common.adapters.AddressListAdapter_;
import com.garvezo.android.ui.activities.AddressActivity;
import com.garvezo.android.utils.old.Tools;
import com.garvezo.domain.ShippingAddress;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Address List bottom sheet
 */

public class AddressListBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bundle key under which newInstance stores the address list and onViewCreated reads it back.
     */
    private static String ADDRESSES = "addresses";
    /**
     * Captures the generic type List<ShippingAddress>, which a plain class literal cannot express.
     */
    private static Type ADDRESS_LIST_TYPE = new TypeToken<List<ShippingAddress>>() { }.getType();
    @BindView(R.id.addressRecyclerView)
    RecyclerView addressRecyclerView;
    private List<ShippingAddress> addresses;
    private SelectAddressListener mSelectAddressListener;
    /**
     * Both listeners live only in fields, not in the arguments bundle; onDestroy checks the
     * removal listener for null before calling it.
     */
    private RemoveAddressesListener mRemoveAddressesListener;

    /**
     * Created in onViewCreated; onDestroy reads its deleted addresses, so it must exist by the
     * time the fragment is destroyed.
     */
    private AddressListAdapter_ mAddressListAdapter;

    public interface SelectAddressListener {
        void onSelectAddress(ShippingAddress address);
    }

    public interface RemoveAddressesListener {
        void onAddressesRemoved(List<ShippingAddress> addresses);
    }

    public static AddressListBottomSheetDialogFragment newInstance(ArrayList<ShippingAddress> addresses,
                                                                   SelectAddressListener selectAddressListener,
                                                                   RemoveAddressesListener removeAddressesListener) {
        AddressListBottomSheetDialogFragment fragment = new AddressListBottomSheetDialogFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList requires Parcelable elements, which lets the list travel inside
        // the arguments bundle.
        args.putParcelableArrayList(ADDRESSES, addresses);
        fragment.setArguments(args);
        fragment.setRemoveAddressesListener(removeAddressesListener);
        fragment.setSelectAddressListener(selectAddressListener);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the contentView of the BottomSheetDialog,
        // which can be any layout.
        View contentView = inflater.inflate(R.layout.address_list_bottom_sheet, container, false);

        // Fills addressRecyclerView and wires both add-address click targets through the generated
        // _ViewBinding class.
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the list here rather than in onCreateView because the adapter needs both the data
        // and the bound RecyclerView.
        addresses = getArguments().getParcelableArrayList(ADDRESSES);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as well as the list; the select listener is reachable
        // only through the public getSelectAddressListener.
        mAddressListAdapter = new AddressListAdapter_(addresses, this);
        addressRecyclerView.setAdapter(mAddressListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Defines a few dimensions
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // On tablets the width is a fixed dimension resource, while elsewhere it fills the parent;
        // the height always matches the parent.
        int bottomSheetWidth = Tools.isTablet(getContext()) ?
                                  (int)getResources().getDimension(R.dimen.ten_increments)
                                : ViewGroup.LayoutParams.MATCH_PARENT;

        // Sets fullscreen height
        getDialog().getWindow().setLayout(
                bottomSheetWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Notifies the listener only if items were really deleted
        if (mRemoveAddressesListener != null && mAddressListAdapter.getDeletedAddresses().size() > 0) {
            // Deletions are reported only when the sheet is torn down, as one list, for example a
            // list of two after two removals, not as each happens.
            mRemoveAddressesListener.onAddressesRemoved(mAddressListAdapter.getDeletedAddresses());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast relies on the superclass building a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The expanded state is set in onShow because the design_bottom_sheet view can be found
        // only once the dialog is showing; without it the sheet opens in its default collapsed
        // state.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return bottomSheetDialog;
    }

    /**
     * Bound to both the container and the image button, and called only from the generated
     * binding, hence the unused-warning suppression.
     */
    @SuppressWarnings("unused")
    @OnClick({R.id.addAddressContainer, R.id.addAddressImageButton})
    void addAddress() {

        // A user can only add up to 6 addresses
        if (addresses.size() < 6) {
            startActivity(new Intent(getContext(),AddressActivity.class));
            // Dismissing removes the fragment, so onDestroy then reports any deletions made before
            // the add.
            dismiss();
        } else {
            // With six or more addresses, for example exactly six, only a long toast appears and
            // the sheet stays open.
            Toast.makeText(getContext(), R.string.error_message_address_limit_exceeded, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public accessor for the select listener; this class never calls the listener itself.
     */
    public SelectAddressListener getSelectAddressListener() {
        return mSelectAddressListener;
    }

    public void setSelectAddressListener(SelectAddressListener selectAddressListener) {
        mSelectAddressListener = selectAddressListener;
    }

    public void setRemoveAddressesListener(RemoveAddressesListener removeAddressesListener) {
        mRemoveAddressesListener = removeAddressesListener;
    }
}
