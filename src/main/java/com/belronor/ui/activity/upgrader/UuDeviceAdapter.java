/*
 * List adapter that shows scanned devices with their IP, formatted MAC, a row number and a success
 * checkbox. It reads straight from the list given to its constructor. The owner changes that list
 * and then calls notifyDataSetChanged to refresh the rows. Rows are recycled through a ViewHolder
 * kept in each view's tag, so the layout is inflated and its views looked up only for new rows.
 */
package com.belronor.ui.activity.upgrader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belronor.R;
import com.belronor.ui.activity.upgrader.lib.UuDevicePoJo;

import java.util.List;

public class UuDeviceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list reference, so items the caller adds, clears or marks show up on the
     * next refresh.
     */
    private List<UuDevicePoJo> devicePojoList;

    public UuDeviceAdapter(Context context, List<UuDevicePoJo> devicePojoList) {
        this.context = context;
        this.devicePojoList = devicePojoList;
    }

    @Override
    public int getCount() {
        return devicePojoList.size();
    }

    @Override
    public UuDevicePoJo getItem(int i) {
        return devicePojoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row slot rather than a particular
        // device.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.uu_list_item_device, null);
            holder = new ViewHolder();

            holder.ipTextView = (TextView) convertView.findViewById(R.id.uu_text_view_ip);
            holder.macTextView = (TextView) convertView.findViewById(R.id.uu_text_view_mac);
            holder.numTextView = (TextView) convertView.findViewById(R.id.uu_text_view_num);
            holder.successCheckBox = (CheckBox) convertView.findViewById(R.id.uu_checkbox_success);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the bound data changes.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setup(getItem(i), i);
        return convertView;
    }

    private class ViewHolder {
        private TextView ipTextView;
        private TextView macTextView;
        private TextView numTextView;
        private CheckBox successCheckBox;

        private void setup(UuDevicePoJo devicePojo, int i) {
            ipTextView.setText(devicePojo.getIp());
            macTextView.setText(context.getString(R.string.uu_mac_display_format, devicePojo.getMac()));
            // The row number is 1-based, so position 0 shows "1".
            numTextView.setText(String.valueOf(i + 1));
            // Refreshing after setSuccess changes is what updates this checkbox.
            successCheckBox.setChecked(devicePojo.isSuccess());
        }
    }
}
