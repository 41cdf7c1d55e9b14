/*
 * Supplies one page per IntArray in imagePairs. Each page inflates item_image_pager and fills its
 * two ImageViews from the pair's drawable resource IDs. The list is only read, never changed.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evravan.mfctyy.R

class ImagePagerAdapter(
    private val context: Context,
    private val imagePairs: List<IntArray>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = imagePairs.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_pager, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only returns ImageViewHolder.
        val viewHolder = holder as ImageViewHolder
        // Each array needs at least two entries: index 0 goes to imageView and index 1 to
        // imageView1. A shorter array throws ArrayIndexOutOfBoundsException.
        val imagePair = imagePairs[position]
        viewHolder.imageView.setImageResource(imagePair[0])
        viewHolder.secondImageView.setImageResource(imagePair[1])
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)!!
        val secondImageView: ImageView = itemView.findViewById(R.id.imageView1)!!
    }
}
