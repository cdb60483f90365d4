/*
 * Binds a list of NewsItem objects to rows that show an image, title, description, author, date
 * and time, and forwards row taps to a listener. onBindViewHolder starts a Glide image load that
 * hides the row's progress bar once the load succeeds or fails, then fills the text views,
 * formatting publishedAt through DateFormatter. The click listener is handed to each
 * NewsViewHolder when the holder is created, so setItemClickListener has to be called before the
 * RecyclerView creates its first rows.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brileno.sabaksmartcenter.R;

import app.shared.core.model.NewsItem;
import app.shared.core.util.DateFormatter;

import java.util.List;

public class NewsAdapter  extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * The caller's list, read by position and by size; the adapter keeps the reference rather than
     * a copy.
     */
    public final List<NewsItem> items;

    /**
     * Used both for Glide.with and for inflating rows, so it must stay valid for as long as the
     * adapter is in use.
     */
    public final Context context;
    public NewsItemClickListener itemClickListener;

    public NewsAdapter(List<NewsItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, int position) {
        final NewsItem item = items.get(position);
        final RequestOptions requestOptions = new RequestOptions();

     // Loads the item's image URL with default RequestOptions. Glide ties the request to the
     // holder's imageView, so when a recycled row is bound again, the new load replaces the
     // earlier request for that view.
     RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getImageUrl()).apply(requestOptions);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(ProgressBar.GONE);
                // Returning false leaves Glide to deliver the result to the target as usual; the
                // listener only hides the spinner.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(ProgressBar.GONE);
                return false;
            }
        });
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).into(holder.imageView);

        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
        // The time is prefixed with a space, a bullet and a space. If formatTime returns 10:30,
        // the view shows " • 10:30", which reads as a suffix to the date shown in publishedAtView.
        holder.timeView.setText(String.format(" \u2022 %s", DateFormatter.formatTime(item.getPublishedAt())));
        holder.publishedAtView.setText(DateFormatter.formatDate(item.getPublishedAt()));
        holder.authorView.setText(item.getAuthor());
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemberita, parent, false);
        // The listener is captured now, at creation. A listener set after this call does not reach
        // holders that already exist.
        return new NewsViewHolder(view,itemClickListener);
    }

    public void setItemClickListener(NewsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView authorView;
        public final TextView publishedAtView;
        public final TextView timeView;
        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final NewsItemClickListener itemClickListener;

        public NewsViewHolder(View view, NewsItemClickListener itemClickListener) {
            super(view);
            // The whole row is clickable, not just one child view.
            view.setOnClickListener(this);
            titleView = view.findViewById(R.id.title);
            descriptionView = view.findViewById(R.id.desc);
            authorView = view.findViewById(R.id.author);
            publishedAtView = view.findViewById(R.id.publishedAt);
            timeView = view.findViewById(R.id.time);
            imageView = view.findViewById(R.id.img);
            progressBar = view.findViewById(R.id.progress_load_photo);
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row's data is
            // being updated, and the listener receives that value unchanged.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface NewsItemClickListener {
        void onItemClick(View view, int position);
    }

}
