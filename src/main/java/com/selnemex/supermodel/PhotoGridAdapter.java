/*
 * Binds a list of image URLs to a RecyclerView grid. Each cell is an inflated grid_item view, and
 * Picasso loads the URL at that position into it. Tapping a cell starts PlayActivity with the
 * cell's index as the "Position" extra.
 */
package com.selnemex.supermodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<String> photoList;

    public PhotoGridAdapter(Context context, ArrayList<String> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed here. The
        // root of grid_item must be an ImageView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Picasso.with(context).load(photoList.get(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PlayActivity.class).putExtra("Position", position)));
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }
}
