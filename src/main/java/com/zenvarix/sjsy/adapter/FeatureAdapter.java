/*
 * Adapts a list of PhotoEntity to grid cells, each showing the photo loaded through ImageManager
 * and its name. The list is held by reference, so the adapter reflects whatever the caller's list
 * holds when the grid asks for cells.
 */
package com.zenvarix.sjsy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.manager.ImageManager;

import java.util.List;

public class FeatureAdapter extends BaseAdapter {

    /**
     * A null list makes getCount throw as soon as the grid asks for the count.
     */
    private final List<PhotoEntity> mList;

    public FeatureAdapter(List<PhotoEntity> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PhotoEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; each call rewrites both image and name, so
        // nothing from the previous item carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature, parent, false);
        }
        PhotoEntity item = getItem(position);
        ImageManager.showImage(item.photoUrl, convertView.findViewById(R.id.image_iv));
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(item.photoName);
        return convertView;
    }
}
