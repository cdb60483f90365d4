/*
 * Shows home menu entries in a RecyclerView and turns a tap on an entry's image into navigation.
 * onCreateViewHolder inflates one item layout per row, onBindViewHolder fills the label and image
 * from the HomeMenuItem at that position and installs a click listener, and getItemCount reports
 * the size of the items list. The click listener reads back the label shown by the holder and
 * walks a chain of string comparisons. Some labels swap a MenuFragment into the hosting activity's
 * content frame, others start OPDActivity, MapsActivity or WebActivity with a keyed string extra,
 * and a label that matches no branch does nothing on click.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.sabaksmartcenter.R;
import com.brileno.sabaksmartcenter.activity.MapsActivity;
import com.brileno.sabaksmartcenter.activity.MenuFragment;
import com.brileno.sabaksmartcenter.activity.OPDActivity;
import com.brileno.sabaksmartcenter.activity.WebActivity;

import app.shared.core.model.HomeMenuItem;
import app.home.core.util.PositionClickListener;
import app.shared.core.util.ViewUtils;

import java.util.List;

// App menu adapter
public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and by size in getItemCount. The constructor keeps the
     * caller's reference, so code that changes this list must also notify the adapter, because
     * RecyclerView only rebinds rows after a notify call.
     */
    public final List<HomeMenuItem> items;

    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    public HomeMenuAdapter(List<HomeMenuItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that the layout params in beranda_item are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beranda_item, parent, false);
        // Every holder made here is a HomeMenuViewHolder whatever the viewType, so the instanceof
        // check in onBindViewHolder passes for all rows this adapter creates.
        return new HomeMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HomeMenuViewHolder) {
            // position comes from RecyclerView's view of the data, so if the list shrank without a
            // notify call this get can throw IndexOutOfBoundsException.
            final HomeMenuItem item = items.get(position);
            final HomeMenuViewHolder homeMenuViewHolder = (HomeMenuViewHolder) viewHolder;
            // The image view's context is the one the row was inflated with; it is used here to
            // resolve and load the drawable.
            final Context context = homeMenuViewHolder.imageView.getContext();
            // A tap does something only if this label equals one of the literals in the click
            // chain below. Renaming an entry in the menu data without renaming its literal here
            // leaves that entry without any action.
            homeMenuViewHolder.nameView.setText(item.name);
            // Turns the item's imageName string into a drawable resource id through ViewUtils,
            // then passes that id to displayImage together with md_grey_300 as a colour argument.
            final int imageResource = ViewUtils.getDrawableId(context, item.imageName);
            ViewUtils.displayImage(context, homeMenuViewHolder.imageView, imageResource, 8, R.color.md_grey_300);
            // The label is also stored as the image view's tag.
            homeMenuViewHolder.imageView.setTag(item.name);
            // A new listener is set on every bind and replaces the one left on a recycled holder,
            // so a rebound row never keeps the previous item's action. The branch is chosen from
            // nameView's text at click time, not from the position. Each branch compares the whole
            // label with equals and no two literals are the same, so the order of the branches
            // does not change which one runs.
            homeMenuViewHolder.imageView.setOnClickListener(new PositionClickListener(position, (view, position1) -> {

                //Id Menu Tabbed
                if (homeMenuViewHolder.nameView.getText().equals("Instansi (OPD)")) {
                    // The view's context must be an AppCompatActivity, because the fragment
                    // manager comes from it; the cast throws ClassCastException otherwise. All
                    // fragment branches have this same shape.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    // The value stored under message is the only thing that differs between the
                    // fragment branches. For example, Pelayanan Publik sends pelpublik, Aplikasi
                    // Online sends apponline and Wisata dan Budaya sends wisata.
                    data.putString("message", "opd");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    // replace removes whatever fragment currently sits in R.id.content_frame and
                    // puts the new MenuFragment there, so the hosting activity's layout must
                    // contain a container with that id.
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    // Adding the transaction to the back stack with no name lets the Back button
                    // undo the replace and show the earlier fragment again.
                    fragmentTransaction.addToBackStack(null);
                    // commit schedules the transaction on the main thread instead of running it at
                    // once.
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Pelayanan Publik")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "pelpublik");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Aplikasi Online")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "apponline");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Bisnis")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "bisnis");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Lapor")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "lapor");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Wisata dan Budaya")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "wisata");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Fasilitas Sarana & Prasarana")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "fasilitas");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else if (homeMenuViewHolder.nameView.getText().equals("Aplikasi Bersama")) {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    Fragment menuFragment = new MenuFragment();
                    Bundle data = new Bundle();//create bundle instance
                    data.putString("message", "appbersama");//put string to pass with a key value
                    menuFragment.setArguments(data);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, menuFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    // ID MENU OPD Activity
                } else if (homeMenuViewHolder.nameView.getText().equals("Daftar Sekretariat")) {
                    // OPDActivity branches pass a category under the OPDChoose key. The value is
                    // the label without its Daftar prefix, so Daftar Dinas sends Dinas and Daftar
                    // Kantor sends Kantor.
                    Intent intent = new Intent(view.getContext(), OPDActivity.class);
                    intent.putExtra("OPDChoose", "Sekretariat");
                    // startActivity runs on the view's context with no FLAG_ACTIVITY_NEW_TASK, so
                    // that context needs to be an activity, which is the same thing the fragment
                    // branches assume with their cast.
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Daftar Dinas")) {
                    Intent intent = new Intent(view.getContext(), OPDActivity.class);
                    intent.putExtra("OPDChoose", "Dinas");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Daftar Badan")) {
                    Intent intent = new Intent(view.getContext(), OPDActivity.class);
                    intent.putExtra("OPDChoose", "Badan");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Daftar Kantor")) {
                    Intent intent = new Intent(view.getContext(), OPDActivity.class);
                    intent.putExtra("OPDChoose", "Kantor");
                    view.getContext().startActivity(intent);

                    // ID MENU Google Maps
                } else if (homeMenuViewHolder.nameView.getText().equals("Pelabuhan Laut")) {
                    // Map entries all start MapsActivity with a "MapsChoose" extra. The extra is
                    // often not the label itself. For example, "Rumah Sakit Umum Daerah (RSUD)
                    // Kabupaten Contoh" sends "RS" and "Puskesmas" sends lowercase "puskesmas". The
                    // values are compared as plain strings, so their case is part of the value.
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "Pelabuhan");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("ATM")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "ATM");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("GOR Paduka Berhala")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    // Only the short code GOR is sent; the rest of the label, Paduka Berhala, is
                    // not passed on.
                    intent.putExtra("MapsChoose", "GOR");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Pasar Tradisional")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "Pasar");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Jembatan")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "Jembatan");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SPBU")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "SPBU");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Rumah Sakit Umum Daerah (RSUD) Kabupaten Contoh")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "RS");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Puskesmas")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "puskesmas");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Kantor Polisi Kabupaten Contoh")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    // Values in this group mix cases: polisi and mess are lowercase, while
                    // Pelabuhan and Pasar start with a capital. A new entry's value has to be
                    // copied with its exact spelling and case.
                    intent.putExtra("MapsChoose", "polisi");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Mess PKK")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "mess");
                    view.getContext().startActivity(intent);

                    // ID MENU Web Activity
                } else if (homeMenuViewHolder.nameView.getText().equals("JDIH (Jaringan Dokumentasi dan Informasi Hukum)")) {
                    // WebActivity branches pass a short key under WebChoose rather than a URL.
                    // Most keys are lowercase, but JDIH here is sent in capitals.
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "JDIH");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIOLA (Sistem Informasi Unit Layanan Administrasi)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    // Most keys are the label's leading acronym in lowercase. For example, SIOLA
                    // (Sistem Informasi Unit Layanan Administrasi) sends siola. e-Mail Kabupaten
                    // Contoh sends email, and Aplikasi PAM sends pam.
                    intent.putExtra("WebChoose", "siola");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIPKD (Sistem Informasi Pengelola Keuangan Daerah)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sipkd");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("e-Mail Kabupaten Contoh")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "email");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("e-Office SABAK (Sistem Administrasi Birokrasi Arsip Kedinasan)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sabak");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIPATEN (Sistem Informasi Pelayanan Administrasi Terpadu)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sipaten");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SADU (Sistem Arsip Dokumen)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sadu");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIMPATDA (Sistem Informasi Manajemen Pendapatan Daerah)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "simpatda");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("e-Planning SIPPD (Sistem Informasi Perencanaan Pembangunan Daerah)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sippd");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Aplikasi PAM")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "pam");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("ISIKHNAS (Sistem Informasi Kesehatan Hewan Indonesia)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "isikhnas");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIMLUHTAN (Sistem Informasi Manajemen Penyuluhan Pertanian)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "simluhtan");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIPM (Sistem Informasi Penduduk Miskin)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sipm");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIPADI (Sistem Informasi Pasar Digital)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sipadi");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIPUT (Sistem Informasi Pengaduan Terpadu)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "siput");
                    view.getContext().startActivity(intent);

                    // ID MENU Google Maps
                } else if (homeMenuViewHolder.nameView.getText().equals("Masjid Agung - Nur Addarojat Sabak")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    // This label sends masjid, while the separate label Masjid further down sends
                    // Masjid2. Because equals compares whole strings, a tap on Masjid never
                    // reaches this branch.
                    intent.putExtra("MapsChoose", "masjid");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Taman Nasional Berbak")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "berbak");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Taman-Taman")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "taman");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Pantai Air Hitam Laut")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "pantai");
                    view.getContext().startActivity(intent);

                    //ID MENU Web Activity
                } else if (homeMenuViewHolder.nameView.getText().equals("SIPD (Sistem Informasi Pembangunan Daerah)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sipd");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("TEPRA (Tim Evaluasi dan Pengawasan Realisasi Anggaran)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "tepra");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Panel Harga Pangan BKP Pusat Distribusi dan Cadangan Pangan")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "panel");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("SIRUP (Sistem Informasi Rencana Umum Pengadaan)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "sirup");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("LPSE (Sistem Layanan Pengadaan Secara Elektronik)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "lpse");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("e-LHKPN (Laporan Harta Kekayaan Penyelenggara Negara)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    // In this block the e- prefix is dropped from keys: e-LHKPN sends lhkpn and
                    // e-Kinerja sends kinerja. Panel Harga Pangan BKP Pusat Distribusi dan
                    // Cadangan Pangan sends only its first word, panel.
                    intent.putExtra("WebChoose", "lhkpn");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("KRISNA (Kolaborasi Perencanaan dan Informasi Kinerja Anggaran)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "krisna");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("e-Kinerja")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "kinerja");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("PPID Kabupaten Contoh (Pejabat Pengelola Informasi Dokumentasi)")) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("WebChoose", "ppid");
                    view.getContext().startActivity(intent);

                    //ID MENU Google Maps
                } else if (homeMenuViewHolder.nameView.getText().equals("Rumah Makan")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    // Rumah Makan sends the abbreviation RM, while Cafe below sends its own label
                    // unchanged.
                    intent.putExtra("MapsChoose", "RM");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Cafe")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    intent.putExtra("MapsChoose", "Cafe");
                    view.getContext().startActivity(intent);
                } else if (homeMenuViewHolder.nameView.getText().equals("Masjid")) {
                    Intent intent = new Intent(view.getContext(), MapsActivity.class);
                    // The suffix 2 keeps this key apart from masjid, which the Masjid Agung entry
                    // sends; the two differ both in case and in the suffix.
                    intent.putExtra("MapsChoose", "Masjid2");
                    view.getContext().startActivity(intent);

                }

            }));
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return items.size();
    }

    /**
     * Holds the two views each row uses: the image that takes clicks, and the label that the click
     * chain reads back.
     */
    public static class HomeMenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;

        public HomeMenuViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in beranda_item. findViewById returns null when an id is
            // missing, and binding would then fail on the first setText or image call.
            imageView = itemView.findViewById(R.id.itemImageView);
            nameView = itemView.findViewById(R.id.itemNameTextView);
        }
    }
}
