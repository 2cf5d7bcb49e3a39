/*
 * Shows a grid of chosen image paths. While fewer than maxImgCount paths are chosen, one extra
 * "add" cell follows them. setImages copies the paths, appends an empty placeholder string for
 * that cell, and records this in isAdded. getImages strips the placeholder again, and bind treats
 * the last position as the add cell while isAdded is true. Item clicks and delete-icon clicks go
 * to the registered listeners with the cell's index, and an item click reports -1 for the add
 * cell.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;
import com.solvofen.ZeroRentPlatform.widght.RoundedImage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder>{

    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> mData;
    private int maxImgCount;//int 图片最大选择数量
    private OnRecyclerViewItemClickListener listener;
    private OnDelClickListener delListener;
    /**
     * True when the last entry of mData is the placeholder for the add cell rather than a real
     * path.
     */
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnDelClickListener(OnDelClickListener listener) {
        this.delListener = listener;
    }
    public void setImages(List<String> images) {
        // The caller's list is copied, so appending the placeholder leaves it untouched. For
        // example, with maxImgCount 9 and 3 paths the adapter holds 4 items, the fourth being "".
        // With 9 paths no placeholder is added and the add cell disappears.
        this.mData = new ArrayList<>(images);
        if (getItemCount() < maxImgCount) {
            mData.add("");
            isAdded = true;
        } else {
            isAdded = false;
        }
         notifyDataSetChanged() ;
    }

    public List<String> getImages() {
        // When the placeholder is present, this returns a new list of every entry except the last.
        // Otherwise it returns the adapter's own backing list.
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else
            return mData;
    }

    /**
     * maxImgCount has to be assigned before setImages runs, because setImages compares the item
     * count against it. A null list is treated as empty, which leaves only the add cell when
     * maxImgCount is above zero.
     */
    public ImagePickerAdapter(Context context, List<String> images, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(images == null ? new ArrayList<String>() : images);
    }
    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectedPicViewHolder holder = new SelectedPicViewHolder(mInflater.inflate(R.layout.image_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**查看图片*/
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView iv_img;
        private ImageView image_item_del_iv;
        private LinearLayout add_img_ll;
        private RelativeLayout image_item_rl;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.image_item_iv);
            add_img_ll = itemView.findViewById(R.id.image_item_add_ll);
            image_item_del_iv=itemView.findViewById(R.id.image_item_del_iv);
            image_item_rl=itemView.findViewById(R.id.image_item_rl);

        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            String path = mData.get(position);
            // The add cell is recognised only by being last while isAdded is true. Its
            // clickPosition of -1 tells the item listener that the add button was tapped.
            if (isAdded && position == getItemCount() - 1) {
                add_img_ll.setVisibility(View.VISIBLE);
                image_item_rl.setVisibility(View.GONE);
                clickPosition = -1;
            } else {
                add_img_ll.setVisibility(View.GONE);
                image_item_rl.setVisibility(View.VISIBLE);
                GlideEngine.loadImageView(mContext,path, iv_img);
                clickPosition = position;


                /**图片删除*/
                image_item_del_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delListener.onDelClick(clickPosition);

                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            // Item clicks are forwarded only when a listener has been set, carrying the
            // clickPosition recorded by the last bind.
            if (listener != null)
                listener.onItemClick(view, clickPosition);
        }
    }

    public interface OnDelClickListener {
        void onDelClick(int pos);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
