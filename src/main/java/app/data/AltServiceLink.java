/*
 * Fixed list of four agencies, each constant holding a title, a description, an image drawable, a
 * website address and a place name. The getters return the stored texts and image. The website and
 * the map link are parsed into Uri objects on each call, the map link as a geo search for the
 * place name.
 */
package app.data;

import android.net.Uri;

import com.brileno.sabaksmartcenter.R;

/**
 * The regency's agencies (dinas), shown by AltItemAdapter in this order.
 */
public enum AltServiceLink {
    /**
     * Declaration order is the order values() returns, so moving a constant moves its entry on
     * screen.
     */
    DINAS_PENDIDIKAN("Dinas Pendidikan dan Kebudayaan",
            "Urusan pendidikan dasar, pendidikan anak usia dini dan kebudayaan daerah.",
            R.drawable.img_disdik, "https://disdik.regency.example/", "Dinas Pendidikan Kabupaten Contoh"),
    DINAS_KESEHATAN("Dinas Kesehatan",
            "Urusan kesehatan masyarakat, puskesmas dan pengendalian penyakit.",
            R.drawable.img_dinkes, "https://dinkes.regency.example/", "Dinas Kesehatan Kabupaten Contoh"),
    DINAS_KOMINFO("Dinas Komunikasi dan Informatika",
            "Urusan komunikasi, informatika, statistik dan persandian.",
            R.drawable.img_diskominfo, "https://diskominfo.regency.example/", "Dinas Kominfo Kabupaten Contoh"),
    DINAS_PUPR("Dinas Pekerjaan Umum dan Penataan Ruang",
            "Urusan jalan, jembatan, sumber daya air dan tata ruang.",
            R.drawable.img_dispupr, "https://pupr.regency.example/", "Dinas PUPR Kabupaten Contoh");

    private final String title;
    private final String description;
    private final int image;
    private final String website;
    /**
     * Never shown; it serves only as the search text of getMapUri.
     */
    private final String place;

    AltServiceLink(String title, String description, int image, String website, String place) {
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
     * Returns one shared header, whichever agency it is called on.
     */
    public int getHeaderImage() {
        return R.drawable.header_dinas;
    }

    public Uri getWebsiteUri() {
        return Uri.parse(website);
    }

    public Uri getMapUri() {
        // Uri.encode percent-escapes the name, so the spaces in "Dinas Kesehatan Kabupaten Contoh"
        // become %20 and the whole name stays one q value; the 0,0 position leaves finding the
        // place to the search.
        return Uri.parse("geo:0,0?q=" + Uri.encode(place));
    }
}
