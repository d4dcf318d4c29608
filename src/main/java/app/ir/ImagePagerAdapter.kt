package app.ir

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weldazo.toshibatvremotecontrol.R

/**
 * The carousel's pages: page n shows imageList[n % size], so the pager can start far from 0 and
 * go on both ways. A tap on the image goes to the pager's activity (MainActivity.onClick).
 */
class ImagePagerAdapter(
    private val imageList: ArrayList<Int>,
    private val viewPager2: ViewPager2
) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = LayoutInflater.from(parent.context)
            .inflate(R.layout.page_image, parent, false) as ImageView
        imageView.setOnClickListener(viewPager2.context as View.OnClickListener)
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.imageView.setImageResource(imageList[position % imageList.size])
    }

    override fun getItemCount() = Int.MAX_VALUE
}
