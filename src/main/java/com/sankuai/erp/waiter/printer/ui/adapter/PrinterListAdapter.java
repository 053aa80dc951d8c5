/*
 * Lists printers in a RecyclerView, picking one of three row layouts from each printer's type
 * code: 2 gives a self-printer row, 1 a network-printer row, and any other value a plain row. A
 * plain row with type 100 shows the add-printer text. selectedPrinterIds records which self and
 * network rows are expanded to show their config area; tapping a view with the printer_status id
 * toggles that entry and rebinds the list. Every tagged view carries its PrinterInfoResult under
 * R.id.item_data, and each click is then passed to the listener from setOnItemClickListener.
 * Paper-width changes in the radio groups go to the listener from setOnPaperCheckedChangeListener,
 * with the printer on the group's tag.
 */
package com.sankuai.erp.waiter.printer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;
import com.sankuai.erp.waiter.printer.PrinterManager;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;

import java.util.ArrayList;
import java.util.List;

public class PrinterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These are row kinds returned by getItemViewType, mapped from PrinterInfoResult.type (2 to
     * TYPE_SELF, 1 to TYPE_NETWORK); their numbers differ from those type codes.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_SELF = 1;
    private static final int TYPE_NETWORK = 2;

    // Robust hot-patch hook; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Holds the caller's own list object, and removePrinter removes from it in place, so the
     * caller's list changes too. It is null until setPrinters is called.
     */
    private List<PrinterInfoResult> printers;
    private Context context;

    /**
     * Holds the IDs of printers whose config area is expanded. onClick adds an ID only when it is
     * absent, so each ID appears at most once. setPrinters does not clear it, so after a reload a
     * row stays expanded if its printerID matches.
     */
    private List<String> selectedPrinterIds;

    private View.OnClickListener itemClickListener;
    /**
     * It is attached to every self and network row's paper group only after the stored width has
     * been checked, so only changes made by the user reach it.
     */
    private RadioGroup.OnCheckedChangeListener paperCheckedListener;

    public PrinterListAdapter(Context context) {
        // As in every method here, a loaded patch takes the call when PatchProxy reports support,
        // and the code below is then skipped.
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "c022f21b93c8c888601e4a1cbd97260a", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "c022f21b93c8c888601e4a1cbd97260a", new Class[]{Context.class}, void.class);
        } else {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // Created here so that isSelected and onClick can use it before any row has been
            // selected.
            this.selectedPrinterIds = new ArrayList<>();
        }
    }

    public void setPrinters(List<PrinterInfoResult> printers) {
        if (PatchProxy.isSupport(new Object[]{printers}, this, changeQuickRedirect, false,
                "3c78b469f322d01aa703fe4f343a3e12", new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{printers}, this, changeQuickRedirect, false,
                    "3c78b469f322d01aa703fe4f343a3e12", new Class[]{List.class}, void.class);
        } else {
            this.printers = printers;
            // A full rebind, since the new list may differ in length and in the row types.
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every row from the stored printers, so a paper width choice that was not saved
     * returns to the stored width.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPaperCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.paperCheckedListener = listener;
    }

    public void removeSelectedPrinterId(String printerId) {
        if (PatchProxy.isSupport(new Object[]{printerId}, this, changeQuickRedirect, false,
                "0b7f011693bfb5e7f7df6552b5548a8c", new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{printerId}, this, changeQuickRedirect, false,
                    "0b7f011693bfb5e7f7df6552b5548a8c", new Class[]{String.class}, void.class);
        } else {
            // List.remove(Object) removes only the first match, which is enough because the list
            // never holds duplicates. Rows are not rebound here, so the change shows at the next
            // bind.
            if (selectedPrinterIds.contains(printerId)) {
                selectedPrinterIds.remove(printerId);
            }
        }
    }

    public void removePrinter(PrinterInfoResult printerInfoResult) {
        if (PatchProxy.isSupport(new Object[]{printerInfoResult}, this, changeQuickRedirect, false,
                "2d69eaef3b6e623addd09386bf8166d6", new Class[]{PrinterInfoResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{printerInfoResult}, this, changeQuickRedirect, false,
                    "2d69eaef3b6e623addd09386bf8166d6", new Class[]{PrinterInfoResult.class}, void.class);
        } else {
            // indexOf matches by equals; a printer not in the list gives -1, which isValidPosition
            // rejects, so nothing happens.
            int position = printers.indexOf(printerInfoResult);
            if (isValidPosition(position)) {
                printers.remove(position);
                // notifyItemRemoved animates the removal, and the range change rebinds the
                // following rows, each of which has moved up by one position.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount());
            }
        }
    }

    private boolean isValidPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                "7bed385aaf6f69bdadeb97292d5a0b4a", new Class[]{int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this,
                    changeQuickRedirect, false, "7bed385aaf6f69bdadeb97292d5a0b4a", new Class[]{int.class},
                    boolean.class);
        }
        // Example: with three printers, positions 0 to 2 pass and 3 or -1 fail; with no list set,
        // getItemCount is 0 and every position fails.
        return position >= 0 && position < getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false,
                "b59f6d48bbe028e3f7005c498f62545f", new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)},
                    this, changeQuickRedirect, false, "b59f6d48bbe028e3f7005c498f62545f",
                    new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        }
        if (viewType == TYPE_SELF) {
            View view = inflater.inflate(R.layout.l_printer_self_item, parent, false);
            return new SelfPrinterViewHolder(view);
        } else if (viewType == TYPE_NETWORK) {
            View view = inflater.inflate(R.layout.l_printer_network_item, parent, false);
            return new NetworkPrinterViewHolder(view);
        } else {
            // Any other view type, which is TYPE_DEFAULT, uses the plain layout; the add-printer
            // entry also uses it.
            View view = inflater.inflate(R.layout.l_printer_item, parent, false);
            return new PrinterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                "bc9fea07b2fa72f8a4786670d173d368", new Class[]{RecyclerView.ViewHolder.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                    "bc9fea07b2fa72f8a4786670d173d368", new Class[]{RecyclerView.ViewHolder.class, int.class},
                    void.class);
        } else {
            // RecyclerView binds only positions below getItemCount, so this lookup stays in range.
            PrinterInfoResult printer = printers.get(position);
            // The holder was created for the same view type, so each branch can cast it to that
            // layout's holder class.
            if (getItemViewType(position) == TYPE_SELF) {
                bindSelfPrinter(holder, printer);
            } else if (getItemViewType(position) == TYPE_NETWORK) {
                bindNetworkPrinter(holder, printer);
            } else {

                // Plain rows cover TYPE_DEFAULT, which includes the type 100 add-printer entry.
                PrinterViewHolder printerHolder = (PrinterViewHolder) holder;

                applyNameColor(printerHolder.nameView, printer);

                // type 100 marks the "add printer" entry
                if (printer.type == 100) {
                    printerHolder.nameView.setText(R.string.printer_add);
                } else {
                    printerHolder.nameView.setText(printer.name);
                }
                // The status icon shows only for bound printers. It has the printer_status id, so
                // tapping it also toggles selection in onClick.
                printerHolder.statusIcon.setVisibility(printer.isBind ? View.VISIBLE : View.GONE);

                // Both root and icon carry the printer, so the click listener can tell which row
                // was tapped.
                printerHolder.rootView.setTag(R.id.item_data, printer);
                printerHolder.rootView.setOnClickListener(this);
                printerHolder.statusIcon.setTag(R.id.item_data, printer);
                printerHolder.statusIcon.setOnClickListener(this);
            }
        }
    }

    private void bindSelfPrinter(RecyclerView.ViewHolder holder, PrinterInfoResult printer) {
        if (PatchProxy.isSupport(new Object[]{holder, printer}, this, changeQuickRedirect, false,
                "4018a65e85bc5ca3ea513a33fcea794d", new Class[]{RecyclerView.ViewHolder.class, PrinterInfoResult.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, printer}, this, changeQuickRedirect, false,
                    "4018a65e85bc5ca3ea513a33fcea794d",
                    new Class[]{RecyclerView.ViewHolder.class, PrinterInfoResult.class}, void.class);
        } else {
            SelfPrinterViewHolder selfHolder = (SelfPrinterViewHolder) holder;
            applyNameColor(selfHolder.nameView, printer);
            selfHolder.nameView.setText(printer.name);
            // The config area is shown only while the printer's ID is in selectedPrinterIds, and
            // onClick toggles that membership.
            selfHolder.configView.setVisibility(isSelected(printer) ? View.VISIBLE : View.GONE);

            int icon;
            // There are three status states. An unbound printer shows the printer_empty text in
            // transparent colour with no left icon. A bound, connected printer shows green text. A
            // bound, disconnected printer shows orange text with the disconnected icon.
            if (!printer.isBind) {
                selfHolder.statusView.setText(R.string.printer_empty);
                selfHolder.statusView.setTextColor(Color.TRANSPARENT);
                icon = 0;
            } else if (printer.status) {
                selfHolder.statusView.setText(R.string.printer_status_connected);
                selfHolder.statusView.setTextColor(context.getResources().getColor(R.color.green_53));
                icon = 0;
            } else {
                selfHolder.statusView.setText(R.string.printer_status_disconnected);
                selfHolder.statusView.setTextColor(context.getResources().getColor(R.color.orange_ff5));
                icon = R.drawable.icon_printer_disconnected;
            }
            // The right-hand drawable is an up arrow when the row is expanded and a down arrow
            // otherwise. Example: a bound, disconnected, selected printer gets the disconnected
            // icon on the left and the up arrow on the right.
            selfHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, isSelected(printer) ? R.drawable.icon_printer_up : R.drawable.icon_printer_down, 0);

            selfHolder.rootView.setTag(R.id.item_data, printer);
            selfHolder.rootView.setOnClickListener(this);
            selfHolder.statusView.setTag(R.id.item_data, printer);
            selfHolder.statusView.setOnClickListener(this);

            selfHolder.paperRadioGroup.setTag(R.id.item_data, printer);
            // check() fires OnCheckedChangeListener, so the listener is removed first. Otherwise
            // binding, including rebinding a recycled row, would report a width change the user
            // never made.
            selfHolder.paperRadioGroup.setOnCheckedChangeListener(null);
            // Any width other than 58, including 0 or an unexpected value, shows as 80.
            selfHolder.paperRadioGroup.check(printer.width == 58 ? R.id.printer_paper_config_58 : R.id.printer_paper_config_80);
            selfHolder.paperRadioGroup.setOnCheckedChangeListener(paperCheckedListener);
        }
    }

    private void bindNetworkPrinter(RecyclerView.ViewHolder holder, PrinterInfoResult printer) {
        if (PatchProxy.isSupport(new Object[]{holder, printer}, this, changeQuickRedirect, false,
                "9d9c6ed7adbf2745c2d5d285046710ef", new Class[]{RecyclerView.ViewHolder.class, PrinterInfoResult.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, printer}, this, changeQuickRedirect, false,
                    "9d9c6ed7adbf2745c2d5d285046710ef",
                    new Class[]{RecyclerView.ViewHolder.class, PrinterInfoResult.class}, void.class);
        } else {
            NetworkPrinterViewHolder networkHolder = (NetworkPrinterViewHolder) holder;
            applyNameColor(networkHolder.nameView, printer);
            networkHolder.nameView.setText(printer.name);
            networkHolder.ipView.setText(printer.puid);
            networkHolder.configView.setVisibility(isSelected(printer) ? View.VISIBLE : View.GONE);

            int icon;
            // A bound network printer hides the delete area and shows connected or disconnected
            // status, styled the same way as for self printers.
            if (printer.isBind) {
                networkHolder.deleteLayout.setVisibility(View.GONE);
                if (printer.status) {
                    networkHolder.statusView.setText(R.string.printer_status_connected);
                    networkHolder.statusView.setTextColor(context.getResources().getColor(R.color.green_53));
                    icon = 0;
                } else {
                    networkHolder.statusView.setText(R.string.printer_status_disconnected);
                    networkHolder.statusView.setTextColor(context.getResources().getColor(R.color.orange_ff5));
                    icon = R.drawable.icon_printer_disconnected;
                }
            } else {
                // An unbound network printer offers delete only while the PrinterManager callback
                // reports isAvailable. This is read at bind time, so a change there shows only at
                // the next rebind.
                if (PrinterManager.getInstance().getCallback().isAvailable()) {
                    networkHolder.deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    networkHolder.deleteLayout.setVisibility(View.GONE);
                }
                networkHolder.statusView.setText(R.string.printer_empty);
                networkHolder.statusView.setTextColor(Color.TRANSPARENT);
                icon = 0;
            }
            networkHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, isSelected(printer) ? R.drawable.icon_printer_up : R.drawable.icon_printer_down, 0);

            networkHolder.rootView.setTag(R.id.item_data, printer);
            networkHolder.rootView.setOnClickListener(this);
            networkHolder.statusView.setTag(R.id.item_data, printer);
            networkHolder.statusView.setOnClickListener(this);
            // The delete area also carries the printer, and its click goes through onClick to the
            // host listener.
            networkHolder.deleteLayout.setTag(R.id.item_data, printer);
            networkHolder.deleteLayout.setOnClickListener(this);

            networkHolder.paperRadioGroup.setTag(R.id.item_data, printer);
            networkHolder.paperRadioGroup.setOnCheckedChangeListener(null);
            // Unlike self printers, a width other than 58 or 80 leaves checkId at -1, and
            // RadioGroup.check(-1) clears the selection so neither option appears chosen.
            int checkId = -1;
            if (printer.width == 58) {
                checkId = R.id.printer_paper_config_58;
            } else if (printer.width == 80) {
                checkId = R.id.printer_paper_config_80;
            }
            networkHolder.paperRadioGroup.check(checkId);
            networkHolder.paperRadioGroup.setOnCheckedChangeListener(paperCheckedListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                "d49b29704046ddb5a4b82f821a4fd280", new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this,
                    changeQuickRedirect, false, "d49b29704046ddb5a4b82f821a4fd280", new Class[]{int.class},
                    int.class);
        }
        PrinterInfoResult printer = printers.get(position);
        // Example: type 2 gives TYPE_SELF, type 1 gives TYPE_NETWORK, and type 100 (the add entry)
        // or any other value gives TYPE_DEFAULT.
        if (2 == printer.type) {
            return TYPE_SELF;
        } else if (1 == printer.type) {
            return TYPE_NETWORK;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e3512695ffe386d103c7b8ffa10b0818", new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e3512695ffe386d103c7b8ffa10b0818", new Class[0], int.class);
        }
        // A null list counts as empty, so no row is bound before setPrinters is called.
        return printers == null ? 0 : printers.size();
    }

    /**
     * Colours the name orange for a bound printer and grey otherwise; all three row kinds use it.
     */
    private void applyNameColor(TextView nameView, PrinterInfoResult printer) {
        if (PatchProxy.isSupport(new Object[]{nameView, printer}, this, changeQuickRedirect, false,
                "c9eddb44489d336c2d02ae3c4705b3a5", new Class[]{TextView.class, PrinterInfoResult.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{nameView, printer}, this, changeQuickRedirect, false,
                    "c9eddb44489d336c2d02ae3c4705b3a5", new Class[]{TextView.class, PrinterInfoResult.class},
                    void.class);
        } else if (printer.isBind) {
            nameView.setTextColor(context.getResources().getColor(R.color.orange_fd7));
        } else {
            nameView.setTextColor(context.getResources().getColor(R.color.gray_33));
        }
    }

    private boolean isSelected(PrinterInfoResult printer) {
        if (PatchProxy.isSupport(new Object[]{printer}, this, changeQuickRedirect, false,
                "f77f8cc9193988ea12da98c3b17a003c", new Class[]{PrinterInfoResult.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{printer}, this, changeQuickRedirect, false,
                    "f77f8cc9193988ea12da98c3b17a003c", new Class[]{PrinterInfoResult.class}, boolean.class))
                    .booleanValue();
        }
        // Matches by printerID using equals, so a reloaded PrinterInfoResult object for the same
        // printer still counts as selected.
        return selectedPrinterIds.contains(printer.printerID);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "b13f444a81e4b6b7cc58534c1204d367", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "b13f444a81e4b6b7cc58534c1204d367", new Class[]{View.class}, void.class);
        } else {
            // Only views with the printer_status id toggle selection: the status text of self and
            // network rows, and the status icon of plain rows. Example: tapping it on a collapsed
            // row adds the row's ID, and the rebind shows the config area and the up arrow;
            // tapping again removes the ID.
            if (view.getId() == R.id.printer_status) {
                PrinterInfoResult printer = (PrinterInfoResult) view.getTag(R.id.item_data);
                if (selectedPrinterIds.contains(printer.printerID)) {
                    selectedPrinterIds.remove(printer.printerID);
                } else {
                    selectedPrinterIds.add(printer.printerID);
                }
                // The full rebind makes every row check isSelected again. It also resets any paper
                // choice that was not written back to printer.width.
                notifyDataSetChanged();
            }
            // Every click, including a status toggle, is forwarded after the toggle, so the host
            // sees the selection already updated.
            if (itemClickListener != null) {
                itemClickListener.onClick(view);
            }
        }
    }

    private static class PrinterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;
        public ImageView statusIcon;

        public PrinterViewHolder(View view) {
            super(view);
            // rootView is the view with the printer_info id, and row clicks are set on it rather
            // than on the item view passed in.
            rootView = view.findViewById(R.id.printer_info);
            nameView = (TextView) view.findViewById(R.id.printer_name);
            statusIcon = (ImageView) view.findViewById(R.id.printer_status);
        }
    }

    private static class SelfPrinterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;
        public TextView statusView;

        public View configView;
        public View configPaperView;
        public RadioGroup paperRadioGroup;

        public SelfPrinterViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.printer_info);
            nameView = (TextView) view.findViewById(R.id.printer_name);
            statusView = (TextView) view.findViewById(R.id.printer_status);
            configView = view.findViewById(R.id.printer_config);
            configPaperView = view.findViewById(R.id.printer_config_paper);
            paperRadioGroup = (RadioGroup) view.findViewById(R.id.printer_config_paper_rg);
        }
    }

    private static class NetworkPrinterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;
        public TextView statusView;

        public View configView;
        public View configPaperView;
        public RadioGroup paperRadioGroup;
        public View ipConfigView;
        public TextView ipView;
        public ViewGroup deleteLayout;

        public NetworkPrinterViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.printer_info);
            nameView = (TextView) view.findViewById(R.id.printer_name);
            statusView = (TextView) view.findViewById(R.id.printer_status);
            configView = view.findViewById(R.id.printer_config);
            configPaperView = view.findViewById(R.id.printer_config_paper);
            paperRadioGroup = (RadioGroup) view.findViewById(R.id.printer_config_paper_rg);
            ipConfigView = view.findViewById(R.id.printer_config_ip);
            ipView = (TextView) view.findViewById(R.id.printer_ip);
            // The result is cast to ViewGroup, so delete_printer_layout must be a ViewGroup in the
            // network layout, or the cast throws.
            deleteLayout = (ViewGroup) view.findViewById(R.id.delete_printer_layout);
        }
    }

}
