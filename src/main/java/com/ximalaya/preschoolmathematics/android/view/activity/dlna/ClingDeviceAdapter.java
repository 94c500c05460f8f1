/*
 * Shows DLNA devices in a RecyclerView, one row per entry of the list that DeviceManager returned
 * at construction. Each row shows the device's friendly name. Its icon is visible only for the
 * device that DeviceManager holds as current. Taps go to the listener set through
 * setItemClickListener, which the activity uses to start casting. refresh() rebinds every row, so
 * the icon follows a change of current device.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.dlna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.preschoolmathematics.android.R;
import com.melvinor.lib_screen.entity.ClingDevice;
import com.melvinor.lib_screen.listener.ItemClickListener;
import com.melvinor.lib_screen.manager.DeviceManager;

import java.util.List;

public class ClingDeviceAdapter extends RecyclerView.Adapter<ClingDeviceAdapter.ClingDeviceViewHolder> {

    public LayoutInflater inflater;
    public List<ClingDevice> devices;
    public ItemClickListener itemClickListener;

    public ClingDeviceAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
        devices = DeviceManager.getInstance().getClingDeviceList();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * The current device is compared by reference, so the icon shows only when the manager holds
     * this very object, not an equal copy. INVISIBLE rather than GONE keeps the row layout the
     * same either way.
     */
    @Override
    public void onBindViewHolder(@NonNull ClingDeviceViewHolder holder, int position) {
        final ClingDevice device = devices.get(position);

        // Mark the device that is currently selected for casting
        if (device == DeviceManager.getInstance().getCurrClingDevice()) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.INVISIBLE);
        }
        holder.nameView.setText(device.getDevice().getDetails().getFriendlyName());
        // The listener is looked up at click time, so a listener set after binding still gets
        // taps, and with none set the tap is ignored. The position passed on is the one captured
        // when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getItemClickListener() != null) {
                    getItemClickListener().onItemAction(position, device);
                }
            }
        });
    }

    @NonNull
    @Override
    public ClingDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = inflater.inflate(R.layout.item_common_layout,
                parent, false);
        return new ClingDeviceViewHolder(view);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ClingDeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public ClingDeviceViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.text_name);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon);
        }
    }
}
