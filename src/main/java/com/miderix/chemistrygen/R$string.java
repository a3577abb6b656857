package com.miderix.chemistrygen;

/**
 * Integer IDs for string resources, generated at build time. Code refers to these names, and the
 * numbers can change whenever resources are rebuilt.
 */
public final class R$string {
  /**
   * The define_* entries name the libraries and licenses listed on the about screen.
   */
  public static final int define_AboutLibraries = 2131820649;
  public static final int define_appintro = 2131820650;
  public static final int define_fastadapter = 2131820651;
  public static final int define_license_Apache_2_0 = 2131820652;
  public static final int define_license_ReTeX = 2131820653;
  public static final int define_license_asdkl = 2131820654;
  public static final int define_license_mit = 2131820655;
  public static final int define_plu_ReTeX = 2131820656;
  /**
   * In define_plu_ names, the dots of the library group become underscores, and a double
   * underscore separates the group from the artifact.
   */
  public static final int define_plu_androidx_activity__activity = 2131820657;
  public static final int define_plu_androidx_activity__activity_ktx = 2131820658;
  public static final int define_plu_androidx_annotation__annotation = 2131820659;
  public static final int define_plu_androidx_annotation__annotation_experimental = 2131820660;
  public static final int define_plu_androidx_appcompat__appcompat = 2131820661;
  public static final int define_plu_androidx_appcompat__appcompat_resources = 2131820662;
  public static final int define_plu_androidx_arch_core__core_common = 2131820663;
  public static final int define_plu_androidx_arch_core__core_runtime = 2131820664;
  public static final int define_plu_androidx_cardview__cardview = 2131820665;
  public static final int define_plu_androidx_collection__collection = 2131820666;
  public static final int define_plu_androidx_collection__collection_ktx = 2131820667;
  public static final int define_plu_androidx_constraintlayout__constraintlayout = 2131820668;
  public static final int define_plu_androidx_constraintlayout__constraintlayout_solver = 2131820669;
  public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout = 2131820670;
  public static final int define_plu_androidx_core__core = 2131820671;
  public static final int define_plu_androidx_core__core_ktx = 2131820672;
  public static final int define_plu_androidx_cursoradapter__cursoradapter = 2131820673;
  public static final int define_plu_androidx_customview__customview = 2131820674;
  public static final int define_plu_androidx_databinding__viewbinding = 2131820675;
  public static final int define_plu_androidx_documentfile__documentfile = 2131820676;
  public static final int define_plu_androidx_drawerlayout__drawerlayout = 2131820677;
  public static final int define_plu_androidx_dynamicanimation__dynamicanimation = 2131820678;
  public static final int define_plu_androidx_fragment__fragment = 2131820679;
  public static final int define_plu_androidx_fragment__fragment_ktx = 2131820680;
  public static final int define_plu_androidx_interpolator__interpolator = 2131820681;
  public static final int define_plu_androidx_legacy__legacy_support_core_utils = 2131820682;
  public static final int define_plu_androidx_lifecycle__lifecycle_common = 2131820683;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata = 2131820684;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core = 2131820685;
  public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx = 2131820686;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime = 2131820687;
  public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx = 2131820688;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel = 2131820689;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx = 2131820690;
  public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate = 2131820691;
  public static final int define_plu_androidx_loader__loader = 2131820692;
  public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager = 2131820693;
  public static final int define_plu_androidx_multidex__multidex = 2131820694;
  public static final int define_plu_androidx_navigation__navigation_common = 2131820695;
  public static final int define_plu_androidx_navigation__navigation_common_ktx = 2131820696;
  public static final int define_plu_androidx_navigation__navigation_fragment = 2131820697;
  public static final int define_plu_androidx_navigation__navigation_fragment_ktx = 2131820698;
  public static final int define_plu_androidx_navigation__navigation_runtime = 2131820699;
  public static final int define_plu_androidx_navigation__navigation_runtime_ktx = 2131820700;
  public static final int define_plu_androidx_preference__preference = 2131820701;
  public static final int define_plu_androidx_print__print = 2131820702;
  public static final int define_plu_androidx_recyclerview__recyclerview = 2131820703;
  public static final int define_plu_androidx_savedstate__savedstate = 2131820704;
  public static final int define_plu_androidx_transition__transition = 2131820705;
  public static final int define_plu_androidx_vectordrawable__vectordrawable = 2131820706;
  public static final int define_plu_androidx_vectordrawable__vectordrawable_animated = 2131820707;
  public static final int define_plu_androidx_versionedparcelable__versionedparcelable = 2131820708;
  public static final int define_plu_androidx_viewpager2__viewpager2 = 2131820709;
  public static final int define_plu_androidx_viewpager__viewpager = 2131820710;
  public static final int define_plu_com_adcolony__sdk = 2131820711;
  public static final int define_plu_com_android_billingclient__billing = 2131820712;
  public static final int define_plu_com_applovin__applovin_sdk = 2131820713;
  public static final int define_plu_com_applovin_mediation__adcolony_adapter = 2131820714;
  public static final int define_plu_com_applovin_mediation__facebook_adapter = 2131820715;
  public static final int define_plu_com_facebook_android__audience_network_sdk = 2131820716;
  public static final int define_plu_com_flurry_android__analytics = 2131820717;
  public static final int define_plu_com_github_paolorotolo__appintro = 2131820718;
  public static final int define_plu_com_google_android_gms__play_services_ads_identifier = 2131820719;
  public static final int define_plu_com_google_android_gms__play_services_base = 2131820720;
  public static final int define_plu_com_google_android_gms__play_services_basement = 2131820721;
  public static final int define_plu_com_google_android_gms__play_services_tasks = 2131820722;
  public static final int define_plu_com_google_android_material__material = 2131820723;
  public static final int define_plu_com_google_code_findbugs__jsr305 = 2131820724;
  public static final int define_plu_com_google_errorprone__error_prone_annotations = 2131820725;
  public static final int define_plu_com_google_guava__failureaccess = 2131820726;
  public static final int define_plu_com_google_guava__guava = 2131820727;
  public static final int define_plu_com_google_guava__listenablefuture = 2131820728;
  public static final int define_plu_com_google_j2objc__j2objc_annotations = 2131820729;
  public static final int define_plu_com_mikepenz__aboutlibraries_core = 2131820730;
  public static final int define_plu_com_mikepenz__fastadapter = 2131820731;
  public static final int define_plu_org_checkerframework__checker_compat_qual = 2131820732;
  public static final int define_plu_org_jetbrains__annotations = 2131820733;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib = 2131820734;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_common = 2131820735;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7 = 2131820736;
  public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8 = 2131820737;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android = 2131820738;
  public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core = 2131820739;

  /**
   * No instances. It holds constants only.
   */
  private R$string() {}
}
