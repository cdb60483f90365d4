/*
 * Supplies the app's fixed menu lists. Each static getter holds one JSON array literal whose
 * objects carry id, name, desc and image keys, and parses it with Gson into a List of
 * HomeMenuItem. Nothing is cached or shared between calls: every call builds a fresh Gson, parses
 * its string again and returns a new list. The list keeps the order of the objects in the literal.
 * The getters do not depend on one another and can be called in any order.
 */
package app.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.shared.core.model.HomeMenuItem;

/**
 * Holds only static methods and no state. Menu contents change by editing the JSON literals.
 * Parsing happens when a getter runs, so a malformed literal is only detected at that call, not
 * when the app is compiled.
 */
public class MenuData {
    /**
     * Returns the top-level list of eight entries, from Pemerintahan to AplikasiBersama. For
     * example, element 0 has id Pemerintahan and image opd, and element 7 has id AplikasiBersama
     * and image appbersama.
     */
    public static List<HomeMenuItem> getGovernmentMenus(){
        // Some objects are joined by "}," with no newline after it. Whitespace between JSON tokens
        // is ignored, so the line breaks only aid reading and never change the parsed result.
        String menu =
                "[\n" +
                        "  {\n" +
                        "    \"id\":\"Pemerintahan\",\n" +
                        "    \"name\":\"Instansi (OPD)\",\n" +
                        "    \"desc\":\"Menu Pemerintahan yang ada di Kabupaten Contoh\",\n" +
                        "    \"image\":\"opd\"\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"id\":\"PelayananPublik\",\n" +
                        "    \"name\":\"Pelayanan Publik\",\n" +
                        "    \"desc\":\"Menu website publik di Kabupaten Contoh\",\n" +
                        "    \"image\":\"pelpublik\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"AplikasiOnline\",\n" +
                        "    \"name\":\"Aplikasi Online\",\n" +
                        "    \"desc\":\"Menu aplikasi online yang tersedia di Kabupaten Contoh\",\n" +
                        "    \"image\":\"apponline\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"Bisnis\",\n" +
                        "    \"name\":\"Bisnis\",\n" +
                        "    \"desc\":\"Bisnis yang tersedia di Kabupaten Contoh\",\n" +
                        "    \"image\":\"bisnis\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"Lapor\",\n" +
                        "    \"name\":\"Lapor\",\n" +
                        "    \"desc\":\"Menu Pelaporan Kabupaten Contoh\",\n" +
                        "    \"image\":\"lapor\"\n" +
                        "  },"+
                        "  {\n" +
                        "    \"id\":\"WisatadanBudaya\",\n" +
                        "    \"name\":\"Wisata dan Budaya\",\n" +
                        "    \"desc\":\"Menu Wisata dan Budaya yang tersedia di Kabupaten Contoh\",\n" +
                        "    \"image\":\"wisata\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"FasilitasSaranadanPrasarana\",\n" +
                        "    \"name\":\"Fasilitas Sarana & Prasarana\",\n" +
                        "    \"desc\":\"Menu Fasilitas Sarana dan Prasarana yang ada di Kabupaten Contoh\",\n" +
                        "    \"image\":\"fasilitas\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"AplikasiBersama\",\n" +
                        "    \"name\":\"Aplikasi Bersama\",\n" +
                        "    \"desc\":\"Menu Aplikasi Bersama Kabupaten Contoh\",\n" +
                        "    \"image\":\"appbersama\"\n" +
                        "  }"+
                "]";
        // A new Gson per call keeps the method free of shared state. With default settings each
        // JSON key binds to the HomeMenuItem field of the same name, keys with no matching field
        // are skipped, and a key absent from an object leaves that field at its default value.
        Gson gson  = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type List<HomeMenuItem>
        // available at runtime. Passing List.class instead would lose the element type to erasure,
        // and Gson would fill the list with its own map objects rather than HomeMenuItem
        // instances.
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // fromJson walks the array in order and builds one HomeMenuItem per object, so element 0
        // of the result is the first object in the literal. Syntax errors in the literal are
        // raised from this call.
        return gson.fromJson(menu, type);
    }

    /**
     * Returns three entries, Sekretariat, Dinas and Badan in that order; each entry's desc repeats
     * its id.
     */
    public static List<HomeMenuItem> getOfficeMenus(){
        // Uses the same four keys as the other literals, so the TypeToken and parse steps below
        // apply unchanged.
        String office_menu = "[\n" +
                "  {\n" +
                "    \"id\":\"Sekretariat\",\n" +
                "    \"name\":\"Daftar Sekretariat\",\n" +
                "    \"desc\":\"Sekretariat\",\n" +
                "    \"image\":\"government\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"Dinas\",\n" +
                "    \"name\":\"Daftar Dinas\",\n" +
                "    \"desc\":\"Dinas\",\n" +
                "    \"image\":\"briefcase\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"Badan\",\n" +
                "    \"name\":\"Daftar Badan\",\n" +
                "    \"desc\":\"Badan\",\n" +
                "    \"image\":\"suitcase\"\n" +
                "  }"+
                "]";
        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // Callers get an independent list on every call, so changes made to one result never reach
        // the next call.
        return gson.fromJson(office_menu, type);
    }

    /**
     * Returns eleven entries from SIPD to SIMLUHTAN. Here name holds the long display text and
     * desc mostly repeats the id; for example, id TEPRA has desc TEPRA.
     */
    public static List<HomeMenuItem> getSystemMenus(){
        // id and desc can differ: the entry with id ULA has desc SIOLA and image siola, so code
        // that matches on id must use ULA, not SIOLA.
        String systems=
                "[\n" +
                        "  {\n" +
                        "    \"id\":\"SIPD\",\n" +
                        "    \"name\":\"SIPD (Sistem Informasi Pembangunan Daerah)\",\n" +
                        "    \"desc\":\"SIPD\",\n" +
                        "    \"image\":\"sipd\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"ULA\",\n" +
                        "    \"name\":\"SIOLA (Sistem Informasi Unit Layanan Administrasi)\",\n" +
                        "    \"desc\":\"SIOLA\",\n" +
                        "    \"image\":\"siola\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"PanelHarga\",\n" +
                        "    \"name\":\"Panel Harga Pangan BKP Pusat Distribusi dan Cadangan Pangan\",\n" +
                        "    \"desc\":\"SIMLUHTAN\",\n" +
                        "    \"image\":\"simluhtan\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"TEPRA\",\n" +
                        "    \"name\":\"TEPRA (Tim Evaluasi dan Pengawasan Realisasi Anggaran)\",\n" +
                        "    \"desc\":\"TEPRA\",\n" +
                        "    \"image\":\"tepra\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"SIRUP\",\n" +
                        "    \"name\":\"SIRUP (Sistem Informasi Rencana Umum Pengadaan)\",\n" +
                        "    \"desc\":\"SIRUP\",\n" +
                        "    \"image\":\"sirup\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"LPSE\",\n" +
                        "    \"name\":\"LPSE (Sistem Layanan Pengadaan Secara Elektronik)\",\n" +
                        "    \"desc\":\"LPSE\",\n" +
                        "    \"image\":\"lpse\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"PPID\",\n" +
                        "    \"name\":\"PPID Kabupaten Contoh (Pejabat Pengelola Informasi Dokumentasi)\",\n" +
                        "    \"desc\":\"PPID\",\n" +
                        "    \"image\":\"ppid\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"KRISNA\",\n" +
                        "    \"name\":\"KRISNA (Kolaborasi Perencanaan dan Informasi Kinerja Anggaran)\",\n" +
                        "    \"desc\":\"KRISNA\",\n" +
                        "    \"image\":\"krisna\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"ISIKHNAS\",\n" +
                        "    \"name\":\"ISIKHNAS (Sistem Informasi Kesehatan Hewan Indonesia)\",\n" +
                        "    \"desc\":\"ISIKHNAS\",\n" +
                        "    \"image\":\"isikhnas\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"LHKPN\",\n" +
                        "    \"name\":\"e-LHKPN (Laporan Harta Kekayaan Penyelenggara Negara)\",\n" +
                        "    \"desc\":\"LHKPN\",\n" +
                        "    \"image\":\"lhkpn\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"SIMLUHTAN\",\n" +
                        "    \"name\":\"SIMLUHTAN (Sistem Informasi Manajemen Penyuluhan Pertanian)\",\n" +
                        "    \"desc\":\"SIMLUHTAN\",\n" +
                        "    \"image\":\"simluhtan\"\n" +
                        "  }"+
                        "]";


        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // Parsed like the other getters; the result has eleven elements, one per object in the
        // literal.
        return gson.fromJson(systems, type);
    }

    /**
     * Returns ten entries, EMAIL first and PAM last. Ids are not all upper case, as eplanning
     * shows, so comparisons on id need the exact spelling.
     */
    public static List<HomeMenuItem> getApplicationMenus(){
        // For SIPATEN the desc repeats the full name rather than the id, unlike most other entries
        // in this array.
        String appOnline =  "[\n" +
                "  {\n" +
                "    \"id\":\"EMAIL\",\n" +
                "    \"name\":\"e-Mail Kabupaten Contoh\",\n" +
                "    \"desc\":\"email\",\n" +
                "    \"image\":\"email\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"KINERJA\",\n" +
                "    \"name\":\"e-Kinerja\",\n" +
                "    \"desc\":\"e-Kinerja\",\n" +
                "    \"image\":\"kinerja\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SIPATEN\",\n" +
                "    \"name\":\"SIPATEN (Sistem Informasi Pelayanan Administrasi Terpadu)\",\n" +
                "    \"desc\":\"SIPATEN (Sistem Informasi Pelayanan Administrasi Terpadu)\",\n" +
                "    \"image\":\"sipaten\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SABAK\",\n" +
                "    \"name\":\"e-Office SABAK (Sistem Administrasi Birokrasi Arsip Kedinasan)\",\n" +
                "    \"desc\":\"SABAK\",\n" +
                "    \"image\":\"eoffice\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SADU\",\n" +
                "    \"name\":\"SADU (Sistem Arsip Dokumen)\",\n" +
                "    \"desc\":\"SADU\",\n" +
                "    \"image\":\"sadu\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SIPKD\",\n" +
                "    \"name\":\"SIPKD (Sistem Informasi Pengelola Keuangan Daerah)\",\n" +
                "    \"desc\":\"SIPKD\",\n" +
                "    \"image\":\"sipkd\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SIMPATDA\",\n" +
                "    \"name\":\"SIMPATDA (Sistem Informasi Manajemen Pendapatan Daerah)\",\n" +
                "    \"desc\":\"SIMPATDA\",\n" +
                "    \"image\":\"simpatda\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SIPM\",\n" +
                "    \"name\":\"SIPM (Sistem Informasi Penduduk Miskin)\",\n" +
                "    \"desc\":\"SIPM\",\n" +
                "    \"image\":\"sipm\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"eplanning\",\n" +
                "    \"name\":\"e-Planning SIPPD (Sistem Informasi Perencanaan Pembangunan Daerah)\",\n" +
                "    \"desc\":\"eplanning\",\n" +
                "    \"image\":\"sippd\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"PAM\",\n" +
                "    \"name\":\"Aplikasi PAM\",\n" +
                "    \"desc\":\"PAM\",\n" +
                "    \"image\":\"pam\"\n" +
                "  }"+
                "]";


        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // The result holds one HomeMenuItem per object in literal order, so index 0 is EMAIL and
        // index 9 is PAM.
        return gson.fromJson(appOnline, type);

    }

    /**
     * Returns three entries, SIPADI, RumahMakan and Cafe, with images sipadi, rm and cafe.
     */
    public static List<HomeMenuItem> getMarketMenus(){

        String markets =
                "[\n" +
                        "  {\n" +
                        "    \"id\":\"SIPADI\",\n" +
                        "    \"name\":\"SIPADI (Sistem Informasi Pasar Digital)\",\n" +
                        "    \"desc\":\"SIPADI\",\n" +
                        "    \"image\":\"sipadi\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"RumahMakan\",\n" +
                        "    \"name\":\"Rumah Makan\",\n" +
                        "    \"desc\":\"Rumah Makan\",\n" +
                        "    \"image\":\"rm\"\n" +
                        "  }," +
                        "  {\n" +
                        "    \"id\":\"Cafe\",\n" +
                        "    \"name\":\"Cafe\",\n" +
                        "    \"desc\":\"Cafe\",\n" +
                        "    \"image\":\"cafe\"\n" +
                        "  }" +
                        "]";


        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // Same TypeToken-based parse as the other getters. Were this literal reduced to an empty
        // array, the call would return an empty list rather than null.
        return gson.fromJson(markets, type);
    }

    /**
     * Returns six entries from PelabuhanLaut to SPBU; in each entry, name and desc carry the same
     * text.
     */
    public static List<HomeMenuItem> getFacilityMenus(){

        // The image key need not match the id: GORPadukaBerhala uses stadium and PasarTradisional
        // uses pasar.
        String facilities = "[\n" +
                "  {\n" +
                "    \"id\":\"PelabuhanLaut\",\n" +
                "    \"name\":\"Pelabuhan Laut\",\n" +
                "    \"desc\":\"Pelabuhan Laut\",\n" +
                "    \"image\":\"pelabuhan\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"ATM\",\n" +
                "    \"name\":\"ATM\",\n" +
                "    \"desc\":\"ATM\",\n" +
                "    \"image\":\"atm\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"GORPadukaBerhala\",\n" +
                "    \"name\":\"GOR Paduka Berhala\",\n" +
                "    \"desc\":\"GOR Paduka Berhala\",\n" +
                "    \"image\":\"stadium\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"PasarTradisional\",\n" +
                "    \"name\":\"Pasar Tradisional\",\n" +
                "    \"desc\":\"Pasar Tradisional\",\n" +
                "    \"image\":\"pasar\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"Jembatan\",\n" +
                "    \"name\":\"Jembatan\",\n" +
                "    \"desc\":\"Jembatan\",\n" +
                "    \"image\":\"jembatan\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"SPBU\",\n" +
                "    \"name\":\"SPBU\",\n" +
                "    \"desc\":\"SPBU\",\n" +
                "    \"image\":\"spbu\"\n" +
                "  }"+
                "]";

        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        return gson.fromJson(facilities, type);

    }

    /**
     * Returns a list with a single entry, id SIPUT, so callers receive a list of size one, not an
     * empty list.
     */
    public static List<HomeMenuItem> getComplaintMenus(){
        String complains = "[\n" +
                "  {\n" +
                "    \"id\":\"SIPUT\",\n" +
                "    \"name\":\"SIPUT (Sistem Informasi Pengaduan Terpadu)\",\n" +
                "    \"desc\":\"SIPUT\",\n" +
                "    \"image\":\"siput\"\n" +
                "  }"+
                "]";


        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // Even a one-element array goes through the List TypeToken, so the result is always a List
        // and never a bare HomeMenuItem.
        return gson.fromJson(complains, type);


    }

    /**
     * Returns six entries, RSU first and JDIH last. Ids mix case: RSU and JDIH are upper case,
     * while puskesmas, polisi, masjid and mess are lower case.
     */
    public static List<HomeMenuItem> getPublicServiceMenus(){
        // The masjid entry uses image masjid2, while the MasjidAgung entry in getTourismMenus uses
        // image masjid.
        String publicServiceMenu = "[\n" +
                "  {\n" +
                "    \"id\":\"RSU\",\n" +
                "    \"name\":\"Rumah Sakit Umum Daerah (RSUD) Kabupaten Contoh\",\n" +
                "    \"desc\":\"Rumah Sakit Umum Daerah (RSUD) Kabupaten Contoh\",\n" +
                "    \"image\":\"rs\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"puskesmas\",\n" +
                "    \"name\":\"Puskesmas\",\n" +
                "    \"desc\":\"Puskesmas\",\n" +
                "    \"image\":\"puskesmas\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"polisi\",\n" +
                "    \"name\":\"Kantor Polisi Kabupaten Contoh\",\n" +
                "    \"desc\":\"Kantor Polisi Kabupaten Contoh\",\n" +
                "    \"image\":\"polisi\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"masjid\",\n" +
                "    \"name\":\"Masjid\",\n" +
                "    \"desc\":\"Masjid\",\n" +
                "    \"image\":\"masjid2\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"mess\",\n" +
                "    \"name\":\"Mess PKK\",\n" +
                "    \"desc\":\"Mess PKK\",\n" +
                "    \"image\":\"mess\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"JDIH\",\n" +
                "    \"name\":\"JDIH (Jaringan Dokumentasi dan Informasi Hukum)\",\n" +
                "    \"desc\":\"JDIH (Jaringan Dokumentasi dan Informasi Hukum)\",\n" +
                "    \"image\":\"jdih\"\n" +
                "  }"+
                "]";


        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        return gson.fromJson(publicServiceMenu, type);

    }

    /**
     * Returns four entries in literal order: MasjidAgung, two entries that both have id Taman,
     * then Pantai. The two Taman entries are told apart only by name, desc and image (berbak
     * versus taman).
     */
    public static List<HomeMenuItem> getTourismMenus(){

        String tourisms = "[\n" +
                "  {\n" +
                "    \"id\":\"MasjidAgung\",\n" +
                "    \"name\":\"Masjid Agung - Nur Addarojat Sabak\",\n" +
                "    \"desc\":\"Masjid Agung - Nur Addarojat Sabak\",\n" +
                "    \"image\":\"masjid\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"Taman\",\n" +
                "    \"name\":\"Taman Nasional Berbak\",\n" +
                "    \"desc\":\"Taman Nasional Berbak\",\n" +
                "    \"image\":\"berbak\"\n" +
                "  },"+
                "  {\n" +
                "    \"id\":\"Taman\",\n" +
                "    \"name\":\"Taman-Taman\",\n" +
                "    \"desc\":\"Taman-Taman\",\n" +
                "    \"image\":\"taman\"\n" +
                "  }," +
                "  {\n" +
                "    \"id\":\"Pantai\",\n" +
                "    \"name\":\"Pantai Air Hitam Laut\",\n" +
                "    \"desc\":\"Pantai Air Hitam Laut\",\n" +
                "    \"image\":\"pantai\"\n" +
                "  }"+
                "]";
        Gson gson  = new Gson();
        Type type = new TypeToken<List<HomeMenuItem>>() {}.getType();
        // Entries that share an id pass through the parse unchanged; Gson keeps each object as its
        // own list element at its own index.
        return gson.fromJson(tourisms, type);

    }
}
