/*
 * Fixed list of three boards, each constant holding a title, a description, an image drawable, a
 * website address and a place name. The texts and image are returned as stored. The website and
 * the maps link are built as Uri objects on every call, the latter as a geo search for the place
 * name.
 */
package app.data;

import android.net.Uri;

import com.brileno.sabaksmartcenter.R;

/**
 * The regency's boards (badan), shown by ProfileInfoPagerAdapter in this order.
 */
public enum ProfileItem {
    /**
     * The order of values(), and so of the pages, follows the order of these declarations.
     */
    BAPPEDA("Badan Perencanaan Pembangunan Daerah",
            "Menyusun rencana pembangunan jangka panjang, menengah dan tahunan daerah.",
            R.drawable.img_bappeda, "https://bappeda.regency.example/", "Bappeda Kabupaten Contoh"),
    BKPSDM("Badan Kepegawaian dan Pengembangan Sumber Daya Manusia",
            "Mengelola kepegawaian, pendidikan dan pelatihan aparatur sipil negara.",
            R.drawable.img_bkpsdm, "https://bkpsdm.regency.example/", "BKPSDM Kabupaten Contoh"),
    BPKAD("Badan Pengelola Keuangan dan Aset Daerah",
            "Mengelola anggaran, perbendaharaan, akuntansi dan aset daerah.",
            R.drawable.img_bpkad, "https://bpkad.regency.example/", "BPKAD Kabupaten Contoh");

    private final String title;
    private final String description;
    private final int image;
    private final String website;
    /**
     * Used only as the search text in getMapsUri, never displayed.
     */
    private final String place;

    ProfileItem(String title, String description, int image, String website, String place) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.website = website;
        this.place = place;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    /**
     * One header drawable for all three boards.
     */
    public int getHeaderImage() {
        return R.drawable.header_badan;
    }

    public Uri getWebsiteUri() {
        return Uri.parse(website);
    }

    /**
     * The escaped place name is the q value; position 0,0 means the search, not coordinates,
     * decides where the map goes.
     */
    public Uri getMapsUri() {
        return Uri.parse("geo:0,0?q=" + Uri.encode(place));
    }
}
