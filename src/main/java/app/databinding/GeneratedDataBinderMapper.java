/*
 * Finds the data-binding object for each of this app's layouts. getDataBinder turns a layout id
 * into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, checks the
 * root view's tag string, and builds the binding class that belongs to that tag. getLayoutId goes
 * the other way, from a tag string to a layout id, through InnerLayoutIdLookup, whose keys are the
 * same tag strings the switch compares. convertBrIdToString turns an integer variable id into its
 * name through InnerBrLookup. All three tables are static, filled once in static initializers and
 * only read after that. collectDependencies returns a single library mapper, DataBinderMapperImpl.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding2.AboutBinding;
import app.databinding2.AccountListRvItemBindingImpl;
import app.databinding2.CheckPrepareActivityBinding;
import app.databinding2.ViewPagerBinding;
import app.databinding2.OrganizationItemBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.RecyclerRefreshBinding;
import app.databinding2.RecordItemBinding;
import app.databinding2.ReservationDetailBindingImpl;
import app.databinding2.PasswordSettingBindingImpl;
import app.databinding2.DeviceSelectItemBindingImpl;
import app.databinding2.MedicalOrderDetailBindingImpl;
import app.databinding2.BloodSugarBindingImpl;
import app.databinding2.FeedbackBindingImpl;
import app.databinding2.ActivityPatientListBinding;
import app.databinding2.DialogDateRangeBinding;
import app.databinding2.FragmentMedicalOrderRvItemBinding;
import app.databinding2.ActivityBodyFatScaleBinding;
import app.databinding2.HolterReportBinding;
import app.databinding2.PdfViewBinding;
import app.databinding2.DayPickerBinding;
import app.databinding2.SimpleRefreshListBinding;
import app.databinding2.RefreshListToolbarBinding;
import app.databinding2.HolterEntityBindingImpl;
import app.databinding2.ReportDetailBindingImpl;
import app.databinding2.DialogPayBindingImpl;
import app.databinding2.FragmentNotificationDetailBinding;
import app.databinding2.ActivityBoughtServicePackageDetailBinding;
import app.databinding2.PdfDetailBindingImpl;
import app.databinding2.PayProjectsBindingImpl;
import app.databinding2.MessageItemBindingImpl;
import app.databinding2.ServicePackageTypeBindingImpl;
import app.databinding2.ReportInfoBinding;
import app.databinding2.SignupBinding;
import app.databinding2.ProjectItemBinding;
import app.databinding2.PdfBinding;
import app.databinding2.OrderItemBindingImpl;
import app.databinding2.RemoteRecordDetailBindingImpl;
import app.databinding2.PayRvItemBindingImpl;
import app.databinding2.KeyboardPageBinding;
import app.databinding2.ToolbarPageBinding;
import app.databinding2.LoginActivityBinding;
import app.databinding2.StepNodeBinding;
import app.databinding2.RecordTabsBinding;
import app.databinding2.ReservationSearchBinding;
import app.databinding2.BoundDeviceBinding;
import app.databinding2.SeatCoverConfigBindingImpl;
import app.databinding2.SignInBinding;
import app.databinding2.RecordItemBinding2;
import app.databinding2.RecordFragmentBinding;
import app.databinding2.ActivityCaptureToolbarBinding;
import app.databinding2.TipsPromptBinding;
import app.databinding2.AccountListItemBindingImpl;
import app.databinding2.ResetPasswordBindingImpl;
import app.databinding2.FragmentRemoteRecordRvItemBinding;
import app.databinding2.ActivityCheckFinishBinding;
import app.databinding2.FragmentActivityBinding2;
import app.databinding2.ActivityMainBinding;
import app.databinding2.RecordFragmentBinding2;
import app.databinding2.RecordItemBinding3;
import app.databinding2.TextBinding;
import app.databinding2.ActivityDetailContentBinding;
import app.databinding2.AppBarPagerBindingImpl;
import app.databinding2.PackageDetailActivityBindingImpl;
import app.databinding2.ImageTipsBindingImpl;
import app.databinding2.FragmentActivityRvItemBindingImpl;
import app.databinding2.ActivityCheckItemManagerBindingImpl;
import app.databinding2.ActivityTabsBindingImpl;
import app.databinding2.ItemPackageBindingImpl;
import app.databinding2.IncludeBaseToolbarBindingImpl;
import app.databinding2.HomeCheckBinding;
import app.databinding2.CheckItemBinding;
import app.databinding2.AccountInfoBinding;
import app.databinding2.ServicePackageBinding;
import app.databinding2.ProgressTextBinding;
import app.databinding2.ItemCheckBinding;
import app.databinding2.ActivityRecyclerToolbarBinding;
import app.databinding2.CheckFinishBinding2;
import app.databinding2.CheckListBinding;
import app.databinding2.CheckMarkBinding;
import app.databinding2.CheckItemBinding3;
import app.databinding2.CheckPrepareBinding;
import app.databinding2.ResetPasswordBinding2;
import app.databinding2.ToolbarRecyclerBinding;
import app.databinding2.PatientInfoBinding;
import app.databinding2.Device3GItemBinding;
import app.databinding2.CheckingIschemiaEvaluationBindingImpl;
import app.databinding2.ActivityCheckRetrySignBinding2;
import app.databinding2.ActivityMyPackageBinding2;
import app.databinding2.ActivitySetupRecordBinding2;
import app.databinding2.StoplightStatusBinding;
import app.databinding2.AddEventBinding;
import app.databinding2.ReloadPlaceholderBinding;
import app.databinding2.RetrySignBinding;
import app.databinding2.ServiceItemBinding;
import app.databinding2.SetupItemBinding2;
import app.databinding2.ReportDetailRvItemBindingImpl;
import app.databinding2.KeyboardPasswordBinding;
import app.databinding2.RefreshListBinding;
import app.databinding2.ActivityCheckingBinding;
import app.databinding2.ActivityMyWalletBinding;
import app.databinding2.ActivitySplashBinding;
import app.databinding2.ReportDetailTvItemSubBinding;
import app.databinding2.ActivityBillBinding;
import app.databinding2.FragmentHealthRvItemBinding;
import app.databinding2.ActivityCheckingHolterBinding;
import app.databinding2.BalanceBinding;
import app.databinding2.AccountListBinding;
import app.databinding2.ItemSelectableBinding;
import app.databinding2.BillBinding2;
import app.databinding2.ActivityCheckingIschemiaBinding;
import app.databinding2.ActivityNotificationDetailBinding;
import app.databinding2.ActivityTopupBinding;
import app.databinding2.FragmentLocalRecordBinding2;
import app.databinding2.BloodOxygenBindingImpl;
import app.databinding2.EcgCheckBinding;
import app.databinding2.OfflineCheckBinding;
import app.databinding2.HealthTrendBinding;
import app.databinding2.RecordItemBinding4;
import app.databinding2.BloodPressureCheckBinding;
import app.databinding2.EcgCheckingBindingImpl;
import app.databinding2.LocalRecordTimeBindingImpl;
import app.databinding2.StatisticsItemBindingImpl;
import app.databinding2.LocalRecordItemBindingImpl;
import app.databinding2.RecyclerRefreshBindingImpl;
import app.databinding2.ConsultationRecordDetailBindingImpl;
import app.databinding2.OrganizationDetailBindingImpl;
import app.databinding2.ActivityWebBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.ActivityDiffusionBinding;
import app.databinding2.ActivityCrashBindingImpl;
import app.databinding2.ActivityRefreshListBinding;
import app.databinding2.AlreadyBoundDeviceItemBinding2;
import app.databinding2.ProfileHeaderBinding;
import app.databinding2.TextItemBinding;

import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides the library DataBinderMapper contract. All state is static and is
 * set up when the class is initialized, so an instance has no fields of its own and every instance
 * reads the same tables. When a layout is added, four places must change together: a new index
 * constant, its put in the static block, its switch case, and its tag key in InnerLayoutIdLookup.
 * If any one of them is left out, that layout cannot be resolved.
 */
public class GeneratedDataBinderMapper extends DataBinderMapper {
  /**
   * Local indices run from 1 to 134 and none is 0. SparseIntArray.get returns 0 for a key that was
   * never put, and getDataBinder reads 0 as "layout not handled here". A constant set to 0 would
   * therefore make its layout unreachable.
   */
  private static final int LAYOUT_ACCOUNTLISTRVITEM = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYACTIVATE3G = 3;

  private static final int LAYOUT_ACTIVITYACTIVATE3GRVITEM = 4;

  private static final int LAYOUT_ACTIVITYADDEVENT = 5;

  private static final int LAYOUT_ACTIVITYAPPLYCONSULTATIONDIALOG = 6;

  private static final int LAYOUT_ACTIVITYBILL = 7;

  private static final int LAYOUT_ACTIVITYBILLRVITEM = 8;

  private static final int LAYOUT_ACTIVITYBLOODOXYGEN = 9;

  private static final int LAYOUT_ACTIVITYBLOODPRESSURE = 10;

  private static final int LAYOUT_ACTIVITYBLOODSUGAR = 11;

  private static final int LAYOUT_ACTIVITYBLOODSUGARCONNECT = 12;

  private static final int LAYOUT_ACTIVITYBLOODSUGARGLUITEM = 13;

  private static final int LAYOUT_ACTIVITYBLOODSUGARRVITEM = 14;

  private static final int LAYOUT_ACTIVITYBLOODSUGARRVITEMHEAD = 15;

  private static final int LAYOUT_ACTIVITYBODYFATSCALE = 16;

  private static final int LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGE = 17;

  private static final int LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGEDETAILRVITEM = 19;

  private static final int LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGERVITEM = 20;

  private static final int LAYOUT_ACTIVITYBOUNDDEVICE = 21;

  private static final int LAYOUT_ACTIVITYBOUNDDEVICERVITEMHEAD = 22;

  /**
   * Index for the activity_capture layout. The static block and the switch both refer to this
   * constant, so the digit in its name has no effect on lookup.
   */
  private static final int LAYOUT_ACTIVITYCAPTURE2 = 23;

  private static final int LAYOUT_ACTIVITYCHECKFINISH = 24;

  private static final int LAYOUT_ACTIVITYCHECKFINISHRVITEM = 25;

  private static final int LAYOUT_ACTIVITYCHECKITEMMANAGER = 26;

  private static final int LAYOUT_ACTIVITYCHECKITEMMANAGERRVITEM = 27;

  private static final int LAYOUT_ACTIVITYCHECKPREPARE = 28;

  private static final int LAYOUT_ACTIVITYCHECKPREPARERVITEMHEAD = 29;

  private static final int LAYOUT_ACTIVITYCHECKRETRYSIGN = 30;

  private static final int LAYOUT_ACTIVITYCHECKRETRYSIGNRVITEMHEAD = 31;

  private static final int LAYOUT_ACTIVITYCHECKING = 32;

  private static final int LAYOUT_ACTIVITYCHECKINGHOLTER = 33;

  private static final int LAYOUT_ACTIVITYCHECKINGISCHEMIA = 34;

  private static final int LAYOUT_ACTIVITYCHECKINGNLEAD = 35;

  private static final int LAYOUT_ACTIVITYCHECKINGSEATCOVER = 36;

  private static final int LAYOUT_ACTIVITYCONSULTATIONRECORDDETAIL = 37;

  private static final int LAYOUT_ACTIVITYCRASH = 38;

  /**
   * Index for the activity_detail layout. It is matched against the tag layout/activity_detail_0
   * in the switch.
   */
  private static final int LAYOUT_ACTIVITYDETAIL2 = 39;

  /**
   * Index for the activity_doctor layout. It is matched against the tag layout/activity_doctor_0
   * in the switch.
   */
  private static final int LAYOUT_ACTIVITYDOCTOR2 = 40;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 41;

  private static final int LAYOUT_ACTIVITYHOLTER = 42;

  private static final int LAYOUT_ACTIVITYHOLTERRVITEM = 43;

  private static final int LAYOUT_ACTIVITYLOCALRECORDDETAIL = 44;

  private static final int LAYOUT_ACTIVITYLOCALRECORDNATIVEDETAIL = 45;

  /**
   * Index for activity_login, the only layout here whose switch case accepts two tag strings.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 46;

  private static final int LAYOUT_ACTIVITYLOGINLISTITEM = 47;

  private static final int LAYOUT_ACTIVITYMAIN = 48;

  private static final int LAYOUT_ACTIVITYMEDICALORDERDETAIL = 49;

  private static final int LAYOUT_ACTIVITYMESSAGE = 50;

  private static final int LAYOUT_ACTIVITYMODIFYACCOUNTINFO = 51;

  private static final int LAYOUT_ACTIVITYMODIFYPATIENT = 52;

  private static final int LAYOUT_ACTIVITYMODIFYPAYMENTPASSWORD = 53;

  private static final int LAYOUT_ACTIVITYMYPACKAGE = 54;

  private static final int LAYOUT_ACTIVITYMYPACKAGERVITEM = 55;

  private static final int LAYOUT_ACTIVITYMYWALLET = 56;

  private static final int LAYOUT_ACTIVITYMYWALLETRVITEMHEAD = 57;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 58;

  private static final int LAYOUT_ACTIVITYOFFLINEECG = 59;

  private static final int LAYOUT_ACTIVITYOFFLINEECGRVITEM = 60;

  private static final int LAYOUT_ACTIVITYORGANIZATIONDETAIL = 61;

  private static final int LAYOUT_ACTIVITYORGANIZATIONLIST = 62;

  private static final int LAYOUT_ACTIVITYORGANIZATIONRVITEM = 63;

  private static final int LAYOUT_ACTIVITYPASSWORDSETTING = 64;

  private static final int LAYOUT_ACTIVITYPATIENTLIST = 65;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 66;

  private static final int LAYOUT_ACTIVITYRECORDINTRODUCTION = 67;

  private static final int LAYOUT_ACTIVITYREGISTER = 68;

  private static final int LAYOUT_ACTIVITYREMOTERECORDDETAIL = 69;

  private static final int LAYOUT_ACTIVITYRESERVATION = 70;

  private static final int LAYOUT_ACTIVITYRESERVATIONRVITEM = 71;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 72;

  private static final int LAYOUT_ACTIVITYSERVICEPACKAGE = 73;

  private static final int LAYOUT_ACTIVITYSERVICEPACKAGEDETAIL = 74;

  private static final int LAYOUT_ACTIVITYSERVICEPACKAGEDETAILRVITEM = 75;

  private static final int LAYOUT_ACTIVITYSERVICEPACKAGERVITEM = 76;

  private static final int LAYOUT_ACTIVITYSETUP = 77;

  private static final int LAYOUT_ACTIVITYSETUPLISTDETAILS = 78;

  private static final int LAYOUT_ACTIVITYSETUPRECORD = 79;

  private static final int LAYOUT_ACTIVITYSETUPRVITEM = 80;

  private static final int LAYOUT_ACTIVITYSPLASH = 81;

  private static final int LAYOUT_ACTIVITYSWITCHACCOUNT = 82;

  private static final int LAYOUT_ACTIVITYTOPUP = 83;

  private static final int LAYOUT_ACTIVITYTRENDDETAIL = 84;

  private static final int LAYOUT_ACTIVITYTRENDDETAILRVITEM = 85;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 86;

  /**
   * Index for the layout spelled alreay_bound_device_rv_item. The tag strings compared in the
   * switch use that exact spelling, so correcting it in only one place would break the match.
   */
  private static final int LAYOUT_ALREAYBOUNDDEVICERVITEM = 87;

  private static final int LAYOUT_ALREAYBOUNDDEVICERVITEMHEAD = 88;

  private static final int LAYOUT_DEVICESELECTRVITEM = 89;

  private static final int LAYOUT_DIALOGDATERANGE = 90;

  private static final int LAYOUT_DIALOGEIGHTLEADCONFIG = 91;

  private static final int LAYOUT_DIALOGPAY = 92;

  private static final int LAYOUT_DIALOGPAYPROJECTS = 93;

  private static final int LAYOUT_DIALOGPAYPROJECTSRVITEM = 94;

  private static final int LAYOUT_DIALOGPAYRVITEM = 95;

  private static final int LAYOUT_DIALOGRETRYSIGN = 96;

  private static final int LAYOUT_DIALOGSEATCOVERCONFIG = 97;

  private static final int LAYOUT_EMPTYVIEW = 98;

  private static final int LAYOUT_FRAGMENTACTIVITY = 99;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAIL = 100;

  private static final int LAYOUT_FRAGMENTACTIVITYRVITEM = 101;

  private static final int LAYOUT_FRAGMENTCHECK = 102;

  private static final int LAYOUT_FRAGMENTCHECKRVITEMBIG = 103;

  private static final int LAYOUT_FRAGMENTCHECKRVITEMSMALL = 104;

  private static final int LAYOUT_FRAGMENTCHECKINGISCHEMIAEVALUATION = 105;

  private static final int LAYOUT_FRAGMENTERRORNOTFOUND = 106;

  private static final int LAYOUT_FRAGMENTHEALTH = 107;

  private static final int LAYOUT_FRAGMENTHEALTHRVITEM = 108;

  private static final int LAYOUT_FRAGMENTLOCALRECORD = 109;

  private static final int LAYOUT_FRAGMENTLOCALRECORDRVITEM = 110;

  private static final int LAYOUT_FRAGMENTLOCALRECORDRVITEMSUB = 111;

  private static final int LAYOUT_FRAGMENTME = 112;

  private static final int LAYOUT_FRAGMENTMERVITEMHEAD = 113;

  private static final int LAYOUT_FRAGMENTMEDICALORDER = 114;

  private static final int LAYOUT_FRAGMENTMEDICALORDERDETAIL = 115;

  private static final int LAYOUT_FRAGMENTMEDICALORDERRVITEM = 116;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 117;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 118;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONRVITEM = 119;

  private static final int LAYOUT_FRAGMENTPDF = 120;

  private static final int LAYOUT_FRAGMENTPDFJUMPPAGEDIALOG = 121;

  private static final int LAYOUT_FRAGMENTRECORD = 122;

  private static final int LAYOUT_FRAGMENTREMOTERECORD = 123;

  private static final int LAYOUT_FRAGMENTREMOTERECORDRVITEM = 124;

  private static final int LAYOUT_FRAGMENTREMOTERECORDRVITEMSUB = 125;

  private static final int LAYOUT_FRAGMENTSPLASH = 126;

  private static final int LAYOUT_INCLUDEBASETOOLBAR = 127;

  private static final int LAYOUT_LOADINGVIEW = 128;

  private static final int LAYOUT_MARK = 129;

  private static final int LAYOUT_PATIENTLISTRVITEM = 130;

  private static final int LAYOUT_POPUPRECORDFILTER = 131;

  private static final int LAYOUT_REPORTDETAILRVITEM = 132;

  private static final int LAYOUT_REPORTDETAILTVITEMSUB = 133;

  /**
   * Highest index, 134. This equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. The next layout added should take 135 and must also get a put, a
   * case and a tag key.
   */
  private static final int LAYOUT_TEXTSELECTRVITEM = 134;

  // Maps R.layout ids to the local layout indices used by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(134);

  static {
    // Each put keys a layout value to its local index. The order of the puts does not matter,
    // because lookup is by key. Each of the 134 index constants is put exactly once, and a
    // constant left out here would make its switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_list_rv_item, LAYOUT_ACCOUNTLISTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_3g, LAYOUT_ACTIVITYACTIVATE3G);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_3g_rv_item, LAYOUT_ACTIVITYACTIVATE3GRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_event, LAYOUT_ACTIVITYADDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_consultation_dialog, LAYOUT_ACTIVITYAPPLYCONSULTATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_rv_item, LAYOUT_ACTIVITYBILLRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_oxygen, LAYOUT_ACTIVITYBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure, LAYOUT_ACTIVITYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar, LAYOUT_ACTIVITYBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_connect, LAYOUT_ACTIVITYBLOODSUGARCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_glu_item, LAYOUT_ACTIVITYBLOODSUGARGLUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_rv_item, LAYOUT_ACTIVITYBLOODSUGARRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_rv_item_head, LAYOUT_ACTIVITYBLOODSUGARRVITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_fat_scale, LAYOUT_ACTIVITYBODYFATSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bought_service_package, LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bought_service_package_detail, LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bought_service_package_detail_rv_item, LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGEDETAILRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bought_service_package_rv_item, LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGERVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bound_device, LAYOUT_ACTIVITYBOUNDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bound_device_rv_item_head, LAYOUT_ACTIVITYBOUNDDEVICERVITEMHEAD);
    // activity_capture is keyed to LAYOUT_ACTIVITYCAPTURE2. Lookup goes by the layout value, so
    // the constant's name plays no part.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_finish, LAYOUT_ACTIVITYCHECKFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_finish_rv_item, LAYOUT_ACTIVITYCHECKFINISHRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_item_manager, LAYOUT_ACTIVITYCHECKITEMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_item_manager_rv_item, LAYOUT_ACTIVITYCHECKITEMMANAGERRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_prepare, LAYOUT_ACTIVITYCHECKPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_prepare_rv_item_head, LAYOUT_ACTIVITYCHECKPREPARERVITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_retry_sign, LAYOUT_ACTIVITYCHECKRETRYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_retry_sign_rv_item_head, LAYOUT_ACTIVITYCHECKRETRYSIGNRVITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checking, LAYOUT_ACTIVITYCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checking_holter, LAYOUT_ACTIVITYCHECKINGHOLTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checking_ischemia, LAYOUT_ACTIVITYCHECKINGISCHEMIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checking_nlead, LAYOUT_ACTIVITYCHECKINGNLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checking_seat_cover, LAYOUT_ACTIVITYCHECKINGSEATCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consultation_record_detail, LAYOUT_ACTIVITYCONSULTATIONRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor, LAYOUT_ACTIVITYDOCTOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holter, LAYOUT_ACTIVITYHOLTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holter_rv_item, LAYOUT_ACTIVITYHOLTERRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_record_detail, LAYOUT_ACTIVITYLOCALRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_record_native_detail, LAYOUT_ACTIVITYLOCALRECORDNATIVEDETAIL);
    // activity_login has one entry here although its case accepts two tags. Both tags resolve to
    // this single layout value, and the switch tells them apart by the tag string alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_list_item, LAYOUT_ACTIVITYLOGINLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_order_detail, LAYOUT_ACTIVITYMEDICALORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_account_info, LAYOUT_ACTIVITYMODIFYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_patient, LAYOUT_ACTIVITYMODIFYPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_payment_password, LAYOUT_ACTIVITYMODIFYPAYMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_package, LAYOUT_ACTIVITYMYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_package_rv_item, LAYOUT_ACTIVITYMYPACKAGERVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet_rv_item_head, LAYOUT_ACTIVITYMYWALLETRVITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_ecg, LAYOUT_ACTIVITYOFFLINEECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_ecg_rv_item, LAYOUT_ACTIVITYOFFLINEECGRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization_detail, LAYOUT_ACTIVITYORGANIZATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization_list, LAYOUT_ACTIVITYORGANIZATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization_rv_item, LAYOUT_ACTIVITYORGANIZATIONRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_setting, LAYOUT_ACTIVITYPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_list, LAYOUT_ACTIVITYPATIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_introduction, LAYOUT_ACTIVITYRECORDINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_record_detail, LAYOUT_ACTIVITYREMOTERECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation, LAYOUT_ACTIVITYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_rv_item, LAYOUT_ACTIVITYRESERVATIONRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_package, LAYOUT_ACTIVITYSERVICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_package_detail, LAYOUT_ACTIVITYSERVICEPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_package_detail_rv_item, LAYOUT_ACTIVITYSERVICEPACKAGEDETAILRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_package_rv_item, LAYOUT_ACTIVITYSERVICEPACKAGERVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_list_details, LAYOUT_ACTIVITYSETUPLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_record, LAYOUT_ACTIVITYSETUPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_rv_item, LAYOUT_ACTIVITYSETUPRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_account, LAYOUT_ACTIVITYSWITCHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trend_detail, LAYOUT_ACTIVITYTRENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trend_detail_rv_item, LAYOUT_ACTIVITYTRENDDETAILRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Keyed by the layout value for alreay_bound_device_rv_item; the row and its head variant on
    // the next line get separate indices 87 and 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alreay_bound_device_rv_item, LAYOUT_ALREAYBOUNDDEVICERVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alreay_bound_device_rv_item_head, LAYOUT_ALREAYBOUNDDEVICERVITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_select_rv_item, LAYOUT_DEVICESELECTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_range, LAYOUT_DIALOGDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_eightlead_config, LAYOUT_DIALOGEIGHTLEADCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_projects, LAYOUT_DIALOGPAYPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_projects_rv_item, LAYOUT_DIALOGPAYPROJECTSRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_rv_item, LAYOUT_DIALOGPAYRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retry_sign, LAYOUT_DIALOGRETRYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seat_cover_config, LAYOUT_DIALOGSEATCOVERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail, LAYOUT_FRAGMENTACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_rv_item, LAYOUT_FRAGMENTACTIVITYRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check, LAYOUT_FRAGMENTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_rv_item_big, LAYOUT_FRAGMENTCHECKRVITEMBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_rv_item_small, LAYOUT_FRAGMENTCHECKRVITEMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checking_ischemia_evaluation, LAYOUT_FRAGMENTCHECKINGISCHEMIAEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_not_found, LAYOUT_FRAGMENTERRORNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health, LAYOUT_FRAGMENTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_rv_item, LAYOUT_FRAGMENTHEALTHRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_record, LAYOUT_FRAGMENTLOCALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_record_rv_item, LAYOUT_FRAGMENTLOCALRECORDRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_record_rv_item_sub, LAYOUT_FRAGMENTLOCALRECORDRVITEMSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_rv_item_head, LAYOUT_FRAGMENTMERVITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_order, LAYOUT_FRAGMENTMEDICALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_order_detail, LAYOUT_FRAGMENTMEDICALORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_order_rv_item, LAYOUT_FRAGMENTMEDICALORDERRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_rv_item, LAYOUT_FRAGMENTNOTIFICATIONRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_jump_page_dialog, LAYOUT_FRAGMENTPDFJUMPPAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_record, LAYOUT_FRAGMENTREMOTERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_record_rv_item, LAYOUT_FRAGMENTREMOTERECORDRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_record_rv_item_sub, LAYOUT_FRAGMENTREMOTERECORDRVITEMSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_toolbar, LAYOUT_INCLUDEBASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_view, LAYOUT_LOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark, LAYOUT_MARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_list_rv_item, LAYOUT_PATIENTLISTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_record_filter, LAYOUT_POPUPRECORDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_detail_rv_item, LAYOUT_REPORTDETAILRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_detail_tv_item_sub, LAYOUT_REPORTDETAILTVITEMSUB);
    // Last entry. After this block the table holds 134 pairs and is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_select_rv_item, LAYOUT_TEXTSELECTRVITEM);
  }

  /**
   * Returns a new binding for a single-root layout, or null when layoutId is not one of the 134
   * layouts in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout the root view must carry a tag
   * string. A null tag throws RuntimeException, and a tag that names another folder or layout
   * throws IllegalArgumentException, so a known layout never yields null. Example:
   * R.layout.activity_bill looks up 7, case LAYOUT_ACTIVITYBILL matches the tag
   * layout/activity_bill_0, and an ActivityBillBinding is built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId was never put. That is how a layout outside this
    // mapper's table is detected, without a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices enter the switch. An unknown layout skips straight to the final return
    // null, and its view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      // With no tag there is nothing to tell layout variants apart, so this throws instead of
      // returning null, and the caller sees the failure at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals, so a tag built at runtime still matches by
      // content. The folder prefix and the _0 suffix are both part of the exact string that must
      // match.
      switch(localizedLayoutId) {
        // Index 1 lands here. The tag layout/account_list_rv_item_0 builds
        // AccountListRvItemBindingImpl, and any other string falls to the throw below with the
        // received tag in its message.
        case  LAYOUT_ACCOUNTLISTRVITEM: {
          if ("layout/account_list_rv_item_0".equals(tag)) {
            return new AccountListRvItemBindingImpl(component, view);
          }
          // Reached for a tag from another folder or layout, for example
          // layout-land/account_list_rv_item_0, because only the default-folder tag has a binding
          // in this case.
          throw new IllegalArgumentException("The tag for account_list_rv_item is invalid. Received: " + tag);
        }
        // activity_about_us yields AboutBinding. The class name does not repeat the layout name,
        // so code that casts the result must use AboutBinding.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // activity_activate_3g yields CheckPrepareActivityBinding. This is not
        // CheckPrepareBinding, which belongs to activity_check_prepare_rv_item_head further down.
        case  LAYOUT_ACTIVITYACTIVATE3G: {
          if ("layout/activity_activate_3g_0".equals(tag)) {
            return new CheckPrepareActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_3g is invalid. Received: " + tag);
        }
        // The row layout activity_activate_3g_rv_item yields Device3GItemBinding. This is a
        // separate type from the screen binding in the case above.
        case  LAYOUT_ACTIVITYACTIVATE3GRVITEM: {
          if ("layout/activity_activate_3g_rv_item_0".equals(tag)) {
            return new Device3GItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_3g_rv_item is invalid. Received: " + tag);
        }
        // activity_add_event yields AddEventBinding, and only for the default-folder tag.
        case  LAYOUT_ACTIVITYADDEVENT: {
          if ("layout/activity_add_event_0".equals(tag)) {
            return new AddEventBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_event is invalid. Received: " + tag);
        }
        // activity_apply_consultation_dialog yields KeyboardPasswordBinding. The class name gives
        // no hint of this layout, so look up this case, not the class name, when tracing the
        // binding for this dialog.
        case  LAYOUT_ACTIVITYAPPLYCONSULTATIONDIALOG: {
          if ("layout/activity_apply_consultation_dialog_0".equals(tag)) {
            return new KeyboardPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_consultation_dialog is invalid. Received: " + tag);
        }
        // activity_bill yields ActivityBillBinding, while its row layout in the next case yields
        // BillBinding2. The two are separate types.
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        // The bill row layout yields BillBinding2. Any tag other than
        // layout/activity_bill_rv_item_0 throws.
        case  LAYOUT_ACTIVITYBILLRVITEM: {
          if ("layout/activity_bill_rv_item_0".equals(tag)) {
            return new BillBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_rv_item is invalid. Received: " + tag);
        }
        // activity_blood_oxygen yields BloodOxygenBindingImpl.
        case  LAYOUT_ACTIVITYBLOODOXYGEN: {
          if ("layout/activity_blood_oxygen_0".equals(tag)) {
            return new BloodOxygenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_oxygen is invalid. Received: " + tag);
        }
        // activity_blood_pressure yields BloodPressureCheckBinding.
        case  LAYOUT_ACTIVITYBLOODPRESSURE: {
          if ("layout/activity_blood_pressure_0".equals(tag)) {
            return new BloodPressureCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_pressure is invalid. Received: " + tag);
        }
        // activity_blood_sugar yields RecyclerRefreshBindingImpl. This is a distinct class from
        // RecyclerRefreshBinding, which the fragment_medical_order case builds, so the two names
        // must not be swapped when casting.
        case  LAYOUT_ACTIVITYBLOODSUGAR: {
          if ("layout/activity_blood_sugar_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar is invalid. Received: " + tag);
        }
        // activity_blood_sugar_connect yields ActivityDiffusionBinding, a class whose name shares
        // nothing with the layout's.
        case  LAYOUT_ACTIVITYBLOODSUGARCONNECT: {
          if ("layout/activity_blood_sugar_connect_0".equals(tag)) {
            return new ActivityDiffusionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar_connect is invalid. Received: " + tag);
        }
        // activity_blood_sugar_glu_item yields TextItemBinding. This is not TextBinding, which the
        // check-finish row case builds.
        case  LAYOUT_ACTIVITYBLOODSUGARGLUITEM: {
          if ("layout/activity_blood_sugar_glu_item_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar_glu_item is invalid. Received: " + tag);
        }
        // activity_blood_sugar_rv_item yields RecordItemBinding, the unnumbered one of four
        // RecordItemBinding classes. Numbers 2, 3 and 4 belong to the reservation row, the
        // remote-record sub row and the local-record row.
        case  LAYOUT_ACTIVITYBLOODSUGARRVITEM: {
          if ("layout/activity_blood_sugar_rv_item_0".equals(tag)) {
            return new RecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar_rv_item is invalid. Received: " + tag);
        }
        // The blood-sugar list header layout yields BloodSugarBindingImpl. Its item rows use
        // RecordItemBinding in the case above.
        case  LAYOUT_ACTIVITYBLOODSUGARRVITEMHEAD: {
          if ("layout/activity_blood_sugar_rv_item_head_0".equals(tag)) {
            return new BloodSugarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar_rv_item_head is invalid. Received: " + tag);
        }
        // activity_body_fat_scale yields ActivityBodyFatScaleBinding.
        case  LAYOUT_ACTIVITYBODYFATSCALE: {
          if ("layout/activity_body_fat_scale_0".equals(tag)) {
            return new ActivityBodyFatScaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_fat_scale is invalid. Received: " + tag);
        }
        // activity_bought_service_package yields RefreshListToolbarBinding. This is one of four
        // similarly named refresh-list bindings here, next to RefreshListBinding,
        // SimpleRefreshListBinding and ActivityRefreshListBinding, and each is tied to a different
        // layout.
        case  LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGE: {
          if ("layout/activity_bought_service_package_0".equals(tag)) {
            return new RefreshListToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bought_service_package is invalid. Received: " + tag);
        }
        // The bought-package detail screen yields ActivityBoughtServicePackageDetailBinding. Its
        // rows, in the next case, yield ServicePackageTypeBindingImpl.
        case  LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGEDETAIL: {
          if ("layout/activity_bought_service_package_detail_0".equals(tag)) {
            return new ActivityBoughtServicePackageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bought_service_package_detail is invalid. Received: " + tag);
        }
        // activity_bought_service_package_detail_rv_item yields ServicePackageTypeBindingImpl.
        case  LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGEDETAILRVITEM: {
          if ("layout/activity_bought_service_package_detail_rv_item_0".equals(tag)) {
            return new ServicePackageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bought_service_package_detail_rv_item is invalid. Received: " + tag);
        }
        // activity_bought_service_package_rv_item yields OrderItemBindingImpl, a name unrelated to
        // the layout's.
        case  LAYOUT_ACTIVITYBOUGHTSERVICEPACKAGERVITEM: {
          if ("layout/activity_bought_service_package_rv_item_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bought_service_package_rv_item is invalid. Received: " + tag);
        }
        // activity_bound_device yields ToolbarPageBinding.
        case  LAYOUT_ACTIVITYBOUNDDEVICE: {
          if ("layout/activity_bound_device_0".equals(tag)) {
            return new ToolbarPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bound_device is invalid. Received: " + tag);
        }
        // The bound-device header layout yields BoundDeviceBinding. This is not
        // AlreadyBoundDeviceItemBinding2, which belongs to the alreay_bound_device row.
        case  LAYOUT_ACTIVITYBOUNDDEVICERVITEMHEAD: {
          if ("layout/activity_bound_device_rv_item_head_0".equals(tag)) {
            return new BoundDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bound_device_rv_item_head is invalid. Received: " + tag);
        }
        // The constant carries a 2, but the tag compared is layout/activity_capture_0.
        // InnerLayoutIdLookup maps that same string to activity_capture.
        case  LAYOUT_ACTIVITYCAPTURE2: {
          if ("layout/activity_capture_0".equals(tag)) {
            return new ActivityCaptureToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
        }
        // activity_check_finish yields ActivityCheckFinishBinding. This is distinct from
        // CheckFinishBinding2, which the activity_modify_patient case builds.
        case  LAYOUT_ACTIVITYCHECKFINISH: {
          if ("layout/activity_check_finish_0".equals(tag)) {
            return new ActivityCheckFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_finish is invalid. Received: " + tag);
        }
        // activity_check_finish_rv_item yields TextBinding.
        case  LAYOUT_ACTIVITYCHECKFINISHRVITEM: {
          if ("layout/activity_check_finish_rv_item_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_finish_rv_item is invalid. Received: " + tag);
        }
        // activity_check_item_manager yields ActivityCheckItemManagerBindingImpl, and its row
        // layout yields CheckItemBinding in the next case.
        case  LAYOUT_ACTIVITYCHECKITEMMANAGER: {
          if ("layout/activity_check_item_manager_0".equals(tag)) {
            return new ActivityCheckItemManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_item_manager is invalid. Received: " + tag);
        }
        // activity_check_item_manager_rv_item yields CheckItemBinding. This is not
        // CheckItemBinding3, which belongs to fragment_check_rv_item_small.
        case  LAYOUT_ACTIVITYCHECKITEMMANAGERRVITEM: {
          if ("layout/activity_check_item_manager_rv_item_0".equals(tag)) {
            return new CheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_item_manager_rv_item is invalid. Received: " + tag);
        }
        // activity_check_prepare yields ActivityRecyclerToolbarBinding. Its header layout in the
        // next case yields CheckPrepareBinding instead.
        case  LAYOUT_ACTIVITYCHECKPREPARE: {
          if ("layout/activity_check_prepare_0".equals(tag)) {
            return new ActivityRecyclerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_prepare is invalid. Received: " + tag);
        }
        // activity_check_prepare_rv_item_head yields CheckPrepareBinding.
        case  LAYOUT_ACTIVITYCHECKPREPARERVITEMHEAD: {
          if ("layout/activity_check_prepare_rv_item_head_0".equals(tag)) {
            return new CheckPrepareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_prepare_rv_item_head is invalid. Received: " + tag);
        }
        // activity_check_retry_sign yields ActivityCheckRetrySignBinding2. Its header row in the
        // next case yields RetrySignBinding.
        case  LAYOUT_ACTIVITYCHECKRETRYSIGN: {
          if ("layout/activity_check_retry_sign_0".equals(tag)) {
            return new ActivityCheckRetrySignBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_retry_sign is invalid. Received: " + tag);
        }
        // activity_check_retry_sign_rv_item_head yields RetrySignBinding. This is not
        // StepNodeBinding, which the dialog_retry_sign case builds.
        case  LAYOUT_ACTIVITYCHECKRETRYSIGNRVITEMHEAD: {
          if ("layout/activity_check_retry_sign_rv_item_head_0".equals(tag)) {
            return new RetrySignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_retry_sign_rv_item_head is invalid. Received: " + tag);
        }
        // activity_checking yields ActivityCheckingBinding. The holter and ischemia variants that
        // follow each have their own binding class.
        case  LAYOUT_ACTIVITYCHECKING: {
          if ("layout/activity_checking_0".equals(tag)) {
            return new ActivityCheckingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checking is invalid. Received: " + tag);
        }
        // activity_checking_holter yields ActivityCheckingHolterBinding.
        case  LAYOUT_ACTIVITYCHECKINGHOLTER: {
          if ("layout/activity_checking_holter_0".equals(tag)) {
            return new ActivityCheckingHolterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checking_holter is invalid. Received: " + tag);
        }
        // activity_checking_ischemia yields ActivityCheckingIschemiaBinding. The ischemia
        // evaluation fragment uses CheckingIschemiaEvaluationBindingImpl instead.
        case  LAYOUT_ACTIVITYCHECKINGISCHEMIA: {
          if ("layout/activity_checking_ischemia_0".equals(tag)) {
            return new ActivityCheckingIschemiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checking_ischemia is invalid. Received: " + tag);
        }
        // activity_checking_nlead yields EcgCheckBinding. Note how close this name is to
        // EcgCheckingBindingImpl in the next case, which belongs to a different layout.
        case  LAYOUT_ACTIVITYCHECKINGNLEAD: {
          if ("layout/activity_checking_nlead_0".equals(tag)) {
            return new EcgCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checking_nlead is invalid. Received: " + tag);
        }
        // activity_checking_seat_cover yields EcgCheckingBindingImpl. The seat-cover config dialog
        // uses SeatCoverConfigBindingImpl.
        case  LAYOUT_ACTIVITYCHECKINGSEATCOVER: {
          if ("layout/activity_checking_seat_cover_0".equals(tag)) {
            return new EcgCheckingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checking_seat_cover is invalid. Received: " + tag);
        }
        // activity_consultation_record_detail yields ConsultationRecordDetailBindingImpl.
        case  LAYOUT_ACTIVITYCONSULTATIONRECORDDETAIL: {
          if ("layout/activity_consultation_record_detail_0".equals(tag)) {
            return new ConsultationRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consultation_record_detail is invalid. Received: " + tag);
        }
        // activity_crash yields ActivityCrashBindingImpl. It still needs a tagged root like every
        // other layout, or the tag check above throws.
        case  LAYOUT_ACTIVITYCRASH: {
          if ("layout/activity_crash_0".equals(tag)) {
            return new ActivityCrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
        }
        // activity_detail yields ViewPagerBinding, a name that describes a view type rather than
        // this layout.
        case  LAYOUT_ACTIVITYDETAIL2: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        // activity_doctor yields ReservationDetailBindingImpl.
        case  LAYOUT_ACTIVITYDOCTOR2: {
          if ("layout/activity_doctor_0".equals(tag)) {
            return new ReservationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor is invalid. Received: " + tag);
        }
        // activity_feedback yields FeedbackBindingImpl.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // activity_holter yields HolterReportBinding, and its row layout in the next case yields
        // HolterEntityBindingImpl.
        case  LAYOUT_ACTIVITYHOLTER: {
          if ("layout/activity_holter_0".equals(tag)) {
            return new HolterReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_holter is invalid. Received: " + tag);
        }
        // activity_holter_rv_item yields HolterEntityBindingImpl.
        case  LAYOUT_ACTIVITYHOLTERRVITEM: {
          if ("layout/activity_holter_rv_item_0".equals(tag)) {
            return new HolterEntityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_holter_rv_item is invalid. Received: " + tag);
        }
        // activity_local_record_detail yields PdfDetailBindingImpl. This is one of three PDF-named
        // bindings, with PdfViewBinding and PdfBinding, and each belongs to a different layout.
        case  LAYOUT_ACTIVITYLOCALRECORDDETAIL: {
          if ("layout/activity_local_record_detail_0".equals(tag)) {
            return new PdfDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_record_detail is invalid. Received: " + tag);
        }
        // activity_local_record_native_detail yields ReportInfoBinding.
        case  LAYOUT_ACTIVITYLOCALRECORDNATIVEDETAIL: {
          if ("layout/activity_local_record_native_detail_0".equals(tag)) {
            return new ReportInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_record_native_detail is invalid. Received: " + tag);
        }
        // This is the only layout with two accepted tags. The default-folder tag builds
        // LoginActivityBinding and the layout-land tag builds SignInBinding, so the type returned
        // depends on which resource folder the view was inflated from. A caller must not assume a
        // single class for activity_login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          // Checked second. The two strings differ, so the order of these checks does not change
          // the result. A tag from any other folder, such as layout-sw600dp/activity_login_0,
          // still falls through to the throw.
          if ("layout-land/activity_login_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          // Reached for any tag other than the two login variants above.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_login_list_item yields AccountListItemBindingImpl. This is not
        // AccountListRvItemBindingImpl from the first case, although the names differ by only two
        // letters.
        case  LAYOUT_ACTIVITYLOGINLISTITEM: {
          if ("layout/activity_login_list_item_0".equals(tag)) {
            return new AccountListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_list_item is invalid. Received: " + tag);
        }
        // activity_main yields ActivityMainBinding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_medical_order_detail yields AppBarPagerBindingImpl. The fragment of the same
        // name uses MedicalOrderDetailBindingImpl.
        case  LAYOUT_ACTIVITYMEDICALORDERDETAIL: {
          if ("layout/activity_medical_order_detail_0".equals(tag)) {
            return new AppBarPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_order_detail is invalid. Received: " + tag);
        }
        // activity_message yields ActivityTabsBindingImpl.
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // activity_modify_account_info yields AccountInfoBinding.
        case  LAYOUT_ACTIVITYMODIFYACCOUNTINFO: {
          if ("layout/activity_modify_account_info_0".equals(tag)) {
            return new AccountInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_account_info is invalid. Received: " + tag);
        }
        // activity_modify_patient yields CheckFinishBinding2, which has nothing to do with
        // ActivityCheckFinishBinding for activity_check_finish.
        case  LAYOUT_ACTIVITYMODIFYPATIENT: {
          if ("layout/activity_modify_patient_0".equals(tag)) {
            return new CheckFinishBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_patient is invalid. Received: " + tag);
        }
        // activity_modify_payment_password yields ResetPasswordBinding2. This is distinct from
        // ResetPasswordBindingImpl, which activity_reset_password yields.
        case  LAYOUT_ACTIVITYMODIFYPAYMENTPASSWORD: {
          if ("layout/activity_modify_payment_password_0".equals(tag)) {
            return new ResetPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_payment_password is invalid. Received: " + tag);
        }
        // activity_my_package yields ActivityMyPackageBinding2, and its rows in the next case
        // yield ServiceItemBinding.
        case  LAYOUT_ACTIVITYMYPACKAGE: {
          if ("layout/activity_my_package_0".equals(tag)) {
            return new ActivityMyPackageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_package is invalid. Received: " + tag);
        }
        // activity_my_package_rv_item yields ServiceItemBinding. This is not
        // ServicePackageBinding, used for activity_service_package_rv_item.
        case  LAYOUT_ACTIVITYMYPACKAGERVITEM: {
          if ("layout/activity_my_package_rv_item_0".equals(tag)) {
            return new ServiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_package_rv_item is invalid. Received: " + tag);
        }
        // activity_my_wallet yields ActivityMyWalletBinding, and its header row yields
        // BalanceBinding.
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        // activity_my_wallet_rv_item_head yields BalanceBinding.
        case  LAYOUT_ACTIVITYMYWALLETRVITEMHEAD: {
          if ("layout/activity_my_wallet_rv_item_head_0".equals(tag)) {
            return new BalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet_rv_item_head is invalid. Received: " + tag);
        }
        // activity_notification_detail yields ActivityNotificationDetailBinding. This is separate
        // from FragmentNotificationDetailBinding for fragment_notification_detail.
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new ActivityNotificationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        // activity_offline_ecg yields OfflineCheckBinding, and its rows in the next case yield
        // LocalRecordTimeBindingImpl.
        case  LAYOUT_ACTIVITYOFFLINEECG: {
          if ("layout/activity_offline_ecg_0".equals(tag)) {
            return new OfflineCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_ecg is invalid. Received: " + tag);
        }
        // activity_offline_ecg_rv_item yields LocalRecordTimeBindingImpl. This is not
        // LocalRecordItemBindingImpl, which fragment_local_record_rv_item_sub yields.
        case  LAYOUT_ACTIVITYOFFLINEECGRVITEM: {
          if ("layout/activity_offline_ecg_rv_item_0".equals(tag)) {
            return new LocalRecordTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_ecg_rv_item is invalid. Received: " + tag);
        }
        // activity_organization_detail yields OrganizationDetailBindingImpl.
        case  LAYOUT_ACTIVITYORGANIZATIONDETAIL: {
          if ("layout/activity_organization_detail_0".equals(tag)) {
            return new OrganizationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organization_detail is invalid. Received: " + tag);
        }
        // activity_organization_list yields ActivityRefreshListBinding, another of the four
        // refresh-list bindings.
        case  LAYOUT_ACTIVITYORGANIZATIONLIST: {
          if ("layout/activity_organization_list_0".equals(tag)) {
            return new ActivityRefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organization_list is invalid. Received: " + tag);
        }
        // activity_organization_rv_item yields OrganizationItemBinding.
        case  LAYOUT_ACTIVITYORGANIZATIONRVITEM: {
          if ("layout/activity_organization_rv_item_0".equals(tag)) {
            return new OrganizationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organization_rv_item is invalid. Received: " + tag);
        }
        // activity_password_setting yields PasswordSettingBindingImpl.
        case  LAYOUT_ACTIVITYPASSWORDSETTING: {
          if ("layout/activity_password_setting_0".equals(tag)) {
            return new PasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_setting is invalid. Received: " + tag);
        }
        // activity_patient_list yields ActivityPatientListBinding, and each row, from
        // patient_list_rv_item, yields PatientInfoBinding.
        case  LAYOUT_ACTIVITYPATIENTLIST: {
          if ("layout/activity_patient_list_0".equals(tag)) {
            return new ActivityPatientListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patient_list is invalid. Received: " + tag);
        }
        // activity_pdf_view yields PdfViewBinding. fragment_pdf yields PdfBinding and
        // activity_local_record_detail yields PdfDetailBindingImpl.
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new PdfViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        // activity_record_introduction yields ReportDetailBindingImpl. This is distinct from
        // ReportDetailRvItemBindingImpl for report_detail_rv_item.
        case  LAYOUT_ACTIVITYRECORDINTRODUCTION: {
          if ("layout/activity_record_introduction_0".equals(tag)) {
            return new ReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_introduction is invalid. Received: " + tag);
        }
        // activity_register yields SignupBinding. This is not SignInBinding, which only the
        // layout-land login tag yields.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new SignupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // activity_remote_record_detail yields RemoteRecordDetailBindingImpl.
        case  LAYOUT_ACTIVITYREMOTERECORDDETAIL: {
          if ("layout/activity_remote_record_detail_0".equals(tag)) {
            return new RemoteRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_record_detail is invalid. Received: " + tag);
        }
        // activity_reservation yields ReservationSearchBinding, and its rows yield
        // RecordItemBinding2.
        case  LAYOUT_ACTIVITYRESERVATION: {
          if ("layout/activity_reservation_0".equals(tag)) {
            return new ReservationSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reservation is invalid. Received: " + tag);
        }
        // activity_reservation_rv_item yields RecordItemBinding2.
        case  LAYOUT_ACTIVITYRESERVATIONRVITEM: {
          if ("layout/activity_reservation_rv_item_0".equals(tag)) {
            return new RecordItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reservation_rv_item is invalid. Received: " + tag);
        }
        // activity_reset_password yields ResetPasswordBindingImpl. The payment-password screen
        // uses ResetPasswordBinding2.
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        // activity_service_package yields RecordFragmentBinding2. This is not
        // RecordFragmentBinding, which fragment_remote_record yields.
        case  LAYOUT_ACTIVITYSERVICEPACKAGE: {
          if ("layout/activity_service_package_0".equals(tag)) {
            return new RecordFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_package is invalid. Received: " + tag);
        }
        // activity_service_package_detail yields PackageDetailActivityBindingImpl, and its rows in
        // the next case yield ItemPackageBindingImpl.
        case  LAYOUT_ACTIVITYSERVICEPACKAGEDETAIL: {
          if ("layout/activity_service_package_detail_0".equals(tag)) {
            return new PackageDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_package_detail is invalid. Received: " + tag);
        }
        // activity_service_package_detail_rv_item yields ItemPackageBindingImpl.
        case  LAYOUT_ACTIVITYSERVICEPACKAGEDETAILRVITEM: {
          if ("layout/activity_service_package_detail_rv_item_0".equals(tag)) {
            return new ItemPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_package_detail_rv_item is invalid. Received: " + tag);
        }
        // activity_service_package_rv_item yields ServicePackageBinding. This is not
        // ServicePackageTypeBindingImpl, which belongs to the bought-package detail rows.
        case  LAYOUT_ACTIVITYSERVICEPACKAGERVITEM: {
          if ("layout/activity_service_package_rv_item_0".equals(tag)) {
            return new ServicePackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_package_rv_item is invalid. Received: " + tag);
        }
        // activity_setup yields CheckListBinding, and its rows in a later case yield
        // SetupItemBinding2.
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new CheckListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        // activity_setup_list_details yields ToolbarRecyclerBinding. This is not
        // ActivityRecyclerToolbarBinding, which activity_check_prepare yields, although both names
        // combine the same words.
        case  LAYOUT_ACTIVITYSETUPLISTDETAILS: {
          if ("layout/activity_setup_list_details_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_list_details is invalid. Received: " + tag);
        }
        // activity_setup_record yields ActivitySetupRecordBinding2.
        case  LAYOUT_ACTIVITYSETUPRECORD: {
          if ("layout/activity_setup_record_0".equals(tag)) {
            return new ActivitySetupRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_record is invalid. Received: " + tag);
        }
        // activity_setup_rv_item yields SetupItemBinding2.
        case  LAYOUT_ACTIVITYSETUPRVITEM: {
          if ("layout/activity_setup_rv_item_0".equals(tag)) {
            return new SetupItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_rv_item is invalid. Received: " + tag);
        }
        // activity_splash yields ActivitySplashBinding. The splash fragment instead yields
        // ImageTipsBindingImpl.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_switch_account yields AccountListBinding. Its rows come from the login list
        // item or account list item layouts, which have their own bindings.
        case  LAYOUT_ACTIVITYSWITCHACCOUNT: {
          if ("layout/activity_switch_account_0".equals(tag)) {
            return new AccountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_account is invalid. Received: " + tag);
        }
        // activity_topup yields ActivityTopupBinding.
        case  LAYOUT_ACTIVITYTOPUP: {
          if ("layout/activity_topup_0".equals(tag)) {
            return new ActivityTopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup is invalid. Received: " + tag);
        }
        // activity_trend_detail yields HealthTrendBinding, and its rows in the next case yield
        // StatisticsItemBindingImpl.
        case  LAYOUT_ACTIVITYTRENDDETAIL: {
          if ("layout/activity_trend_detail_0".equals(tag)) {
            return new HealthTrendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trend_detail is invalid. Received: " + tag);
        }
        // activity_trend_detail_rv_item yields StatisticsItemBindingImpl.
        case  LAYOUT_ACTIVITYTRENDDETAILRVITEM: {
          if ("layout/activity_trend_detail_rv_item_0".equals(tag)) {
            return new StatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trend_detail_rv_item is invalid. Received: " + tag);
        }
        // activity_web_view yields ActivityWebBinding.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // alreay_bound_device_rv_item yields AlreadyBoundDeviceItemBinding2. The tag compared
        // keeps the layout's own spelling, so only that exact string matches.
        case  LAYOUT_ALREAYBOUNDDEVICERVITEM: {
          if ("layout/alreay_bound_device_rv_item_0".equals(tag)) {
            return new AlreadyBoundDeviceItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for alreay_bound_device_rv_item is invalid. Received: " + tag);
        }
        // The head variant of the same row layout yields SingleTextBinding, a separate type from
        // the row's binding.
        case  LAYOUT_ALREAYBOUNDDEVICERVITEMHEAD: {
          if ("layout/alreay_bound_device_rv_item_head_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alreay_bound_device_rv_item_head is invalid. Received: " + tag);
        }
        // device_select_rv_item yields DeviceSelectItemBindingImpl.
        case  LAYOUT_DEVICESELECTRVITEM: {
          if ("layout/device_select_rv_item_0".equals(tag)) {
            return new DeviceSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_select_rv_item is invalid. Received: " + tag);
        }
        // dialog_date_range yields DialogDateRangeBinding.
        case  LAYOUT_DIALOGDATERANGE: {
          if ("layout/dialog_date_range_0".equals(tag)) {
            return new DialogDateRangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_range is invalid. Received: " + tag);
        }
        // dialog_eightlead_config yields DayPickerBinding, a name that does not match the
        // layout's.
        case  LAYOUT_DIALOGEIGHTLEADCONFIG: {
          if ("layout/dialog_eightlead_config_0".equals(tag)) {
            return new DayPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_eightlead_config is invalid. Received: " + tag);
        }
        // dialog_pay yields DialogPayBindingImpl. Its row layout dialog_pay_rv_item yields
        // PayRvItemBindingImpl.
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        // dialog_pay_projects yields PayProjectsBindingImpl, and its rows in the next case yield
        // ProjectItemBinding.
        case  LAYOUT_DIALOGPAYPROJECTS: {
          if ("layout/dialog_pay_projects_0".equals(tag)) {
            return new PayProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_projects is invalid. Received: " + tag);
        }
        // dialog_pay_projects_rv_item yields ProjectItemBinding.
        case  LAYOUT_DIALOGPAYPROJECTSRVITEM: {
          if ("layout/dialog_pay_projects_rv_item_0".equals(tag)) {
            return new ProjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_projects_rv_item is invalid. Received: " + tag);
        }
        // dialog_pay_rv_item yields PayRvItemBindingImpl.
        case  LAYOUT_DIALOGPAYRVITEM: {
          if ("layout/dialog_pay_rv_item_0".equals(tag)) {
            return new PayRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_rv_item is invalid. Received: " + tag);
        }
        // dialog_retry_sign yields StepNodeBinding. This differs from the binding for the
        // retry-sign activity header.
        case  LAYOUT_DIALOGRETRYSIGN: {
          if ("layout/dialog_retry_sign_0".equals(tag)) {
            return new StepNodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retry_sign is invalid. Received: " + tag);
        }
        // dialog_seat_cover_config yields SeatCoverConfigBindingImpl.
        case  LAYOUT_DIALOGSEATCOVERCONFIG: {
          if ("layout/dialog_seat_cover_config_0".equals(tag)) {
            return new SeatCoverConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seat_cover_config is invalid. Received: " + tag);
        }
        // empty_view yields TipsPromptBinding. This is distinct from ReloadPlaceholderBinding for
        // fragment_error_not_found and ProgressTextBinding for loading_view.
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new TipsPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        // fragment_activity yields FragmentActivityBinding2, and its rows yield
        // FragmentActivityRvItemBindingImpl.
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        // fragment_activity_detail yields ActivityDetailContentBinding.
        case  LAYOUT_FRAGMENTACTIVITYDETAIL: {
          if ("layout/fragment_activity_detail_0".equals(tag)) {
            return new ActivityDetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
        }
        // fragment_activity_rv_item yields FragmentActivityRvItemBindingImpl.
        case  LAYOUT_FRAGMENTACTIVITYRVITEM: {
          if ("layout/fragment_activity_rv_item_0".equals(tag)) {
            return new FragmentActivityRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_rv_item is invalid. Received: " + tag);
        }
        // fragment_check yields HomeCheckBinding. Its big and small row layouts, in the next two
        // cases, each have a separate binding.
        case  LAYOUT_FRAGMENTCHECK: {
          if ("layout/fragment_check_0".equals(tag)) {
            return new HomeCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check is invalid. Received: " + tag);
        }
        // fragment_check_rv_item_big yields ItemCheckBinding. This is not CheckItemBinding or
        // CheckItemBinding3.
        case  LAYOUT_FRAGMENTCHECKRVITEMBIG: {
          if ("layout/fragment_check_rv_item_big_0".equals(tag)) {
            return new ItemCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_rv_item_big is invalid. Received: " + tag);
        }
        // fragment_check_rv_item_small yields CheckItemBinding3.
        case  LAYOUT_FRAGMENTCHECKRVITEMSMALL: {
          if ("layout/fragment_check_rv_item_small_0".equals(tag)) {
            return new CheckItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_rv_item_small is invalid. Received: " + tag);
        }
        // fragment_checking_ischemia_evaluation yields CheckingIschemiaEvaluationBindingImpl.
        case  LAYOUT_FRAGMENTCHECKINGISCHEMIAEVALUATION: {
          if ("layout/fragment_checking_ischemia_evaluation_0".equals(tag)) {
            return new CheckingIschemiaEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checking_ischemia_evaluation is invalid. Received: " + tag);
        }
        // fragment_error_not_found yields ReloadPlaceholderBinding.
        case  LAYOUT_FRAGMENTERRORNOTFOUND: {
          if ("layout/fragment_error_not_found_0".equals(tag)) {
            return new ReloadPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_not_found is invalid. Received: " + tag);
        }
        // fragment_health yields RefreshListBinding, one of the four refresh-list bindings. Its
        // rows yield FragmentHealthRvItemBinding.
        case  LAYOUT_FRAGMENTHEALTH: {
          if ("layout/fragment_health_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health is invalid. Received: " + tag);
        }
        // fragment_health_rv_item yields FragmentHealthRvItemBinding.
        case  LAYOUT_FRAGMENTHEALTHRVITEM: {
          if ("layout/fragment_health_rv_item_0".equals(tag)) {
            return new FragmentHealthRvItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_rv_item is invalid. Received: " + tag);
        }
        // fragment_local_record yields FragmentLocalRecordBinding2. Its rows and sub-rows, in the
        // next two cases, yield RecordItemBinding4 and LocalRecordItemBindingImpl.
        case  LAYOUT_FRAGMENTLOCALRECORD: {
          if ("layout/fragment_local_record_0".equals(tag)) {
            return new FragmentLocalRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_record is invalid. Received: " + tag);
        }
        // fragment_local_record_rv_item yields RecordItemBinding4.
        case  LAYOUT_FRAGMENTLOCALRECORDRVITEM: {
          if ("layout/fragment_local_record_rv_item_0".equals(tag)) {
            return new RecordItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_record_rv_item is invalid. Received: " + tag);
        }
        // fragment_local_record_rv_item_sub yields LocalRecordItemBindingImpl.
        case  LAYOUT_FRAGMENTLOCALRECORDRVITEMSUB: {
          if ("layout/fragment_local_record_rv_item_sub_0".equals(tag)) {
            return new LocalRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_record_rv_item_sub is invalid. Received: " + tag);
        }
        // fragment_me yields RecyclerViewBinding, and its header row yields ProfileHeaderBinding.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // fragment_me_rv_item_head yields ProfileHeaderBinding.
        case  LAYOUT_FRAGMENTMERVITEMHEAD: {
          if ("layout/fragment_me_rv_item_head_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_rv_item_head is invalid. Received: " + tag);
        }
        // fragment_medical_order yields RecyclerRefreshBinding, the class without the Impl suffix.
        // activity_blood_sugar yields RecyclerRefreshBindingImpl.
        case  LAYOUT_FRAGMENTMEDICALORDER: {
          if ("layout/fragment_medical_order_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_order is invalid. Received: " + tag);
        }
        // fragment_medical_order_detail yields MedicalOrderDetailBindingImpl.
        case  LAYOUT_FRAGMENTMEDICALORDERDETAIL: {
          if ("layout/fragment_medical_order_detail_0".equals(tag)) {
            return new MedicalOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_order_detail is invalid. Received: " + tag);
        }
        // fragment_medical_order_rv_item yields FragmentMedicalOrderRvItemBinding.
        case  LAYOUT_FRAGMENTMEDICALORDERRVITEM: {
          if ("layout/fragment_medical_order_rv_item_0".equals(tag)) {
            return new FragmentMedicalOrderRvItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_order_rv_item is invalid. Received: " + tag);
        }
        // fragment_notification yields SimpleRefreshListBinding, and its rows yield
        // MessageItemBindingImpl.
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new SimpleRefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        // fragment_notification_detail yields FragmentNotificationDetailBinding.
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
          if ("layout/fragment_notification_detail_0".equals(tag)) {
            return new FragmentNotificationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
        }
        // fragment_notification_rv_item yields MessageItemBindingImpl.
        case  LAYOUT_FRAGMENTNOTIFICATIONRVITEM: {
          if ("layout/fragment_notification_rv_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_rv_item is invalid. Received: " + tag);
        }
        // fragment_pdf yields PdfBinding, and its page-jump dialog yields KeyboardPageBinding.
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new PdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        // fragment_pdf_jump_page_dialog yields KeyboardPageBinding. This is not
        // KeyboardPasswordBinding, which activity_apply_consultation_dialog yields.
        case  LAYOUT_FRAGMENTPDFJUMPPAGEDIALOG: {
          if ("layout/fragment_pdf_jump_page_dialog_0".equals(tag)) {
            return new KeyboardPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_jump_page_dialog is invalid. Received: " + tag);
        }
        // fragment_record yields RecordTabsBinding.
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new RecordTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        // fragment_remote_record yields RecordFragmentBinding, the unnumbered one.
        // activity_service_package yields RecordFragmentBinding2.
        case  LAYOUT_FRAGMENTREMOTERECORD: {
          if ("layout/fragment_remote_record_0".equals(tag)) {
            return new RecordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_record is invalid. Received: " + tag);
        }
        // fragment_remote_record_rv_item yields FragmentRemoteRecordRvItemBinding, and its
        // sub-rows yield RecordItemBinding3.
        case  LAYOUT_FRAGMENTREMOTERECORDRVITEM: {
          if ("layout/fragment_remote_record_rv_item_0".equals(tag)) {
            return new FragmentRemoteRecordRvItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_record_rv_item is invalid. Received: " + tag);
        }
        // fragment_remote_record_rv_item_sub yields RecordItemBinding3.
        case  LAYOUT_FRAGMENTREMOTERECORDRVITEMSUB: {
          if ("layout/fragment_remote_record_rv_item_sub_0".equals(tag)) {
            return new RecordItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_record_rv_item_sub is invalid. Received: " + tag);
        }
        // fragment_splash yields ImageTipsBindingImpl. This is not ActivitySplashBinding, which
        // activity_splash yields.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new ImageTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // include_base_toolbar yields IncludeBaseToolbarBindingImpl. When this layout is bound on
        // its own, its root needs its own tag, like any other layout here.
        case  LAYOUT_INCLUDEBASETOOLBAR: {
          if ("layout/include_base_toolbar_0".equals(tag)) {
            return new IncludeBaseToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_base_toolbar is invalid. Received: " + tag);
        }
        // loading_view yields ProgressTextBinding.
        case  LAYOUT_LOADINGVIEW: {
          if ("layout/loading_view_0".equals(tag)) {
            return new ProgressTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_view is invalid. Received: " + tag);
        }
        // The layout named mark yields CheckMarkBinding. Its tag is the short string
        // layout/mark_0.
        case  LAYOUT_MARK: {
          if ("layout/mark_0".equals(tag)) {
            return new CheckMarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mark is invalid. Received: " + tag);
        }
        // patient_list_rv_item yields PatientInfoBinding.
        case  LAYOUT_PATIENTLISTRVITEM: {
          if ("layout/patient_list_rv_item_0".equals(tag)) {
            return new PatientInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_list_rv_item is invalid. Received: " + tag);
        }
        // popup_record_filter yields StoplightStatusBinding.
        case  LAYOUT_POPUPRECORDFILTER: {
          if ("layout/popup_record_filter_0".equals(tag)) {
            return new StoplightStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_record_filter is invalid. Received: " + tag);
        }
        // report_detail_rv_item yields ReportDetailRvItemBindingImpl, and its sub layout in the
        // next case yields ReportDetailTvItemSubBinding.
        case  LAYOUT_REPORTDETAILRVITEM: {
          if ("layout/report_detail_rv_item_0".equals(tag)) {
            return new ReportDetailRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_detail_rv_item is invalid. Received: " + tag);
        }
        // report_detail_tv_item_sub yields ReportDetailTvItemSubBinding.
        case  LAYOUT_REPORTDETAILTVITEMSUB: {
          if ("layout/report_detail_tv_item_sub_0".equals(tag)) {
            return new ReportDetailTvItemSubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_detail_tv_item_sub is invalid. Received: " + tag);
        }
        // The last case, index 134. text_select_rv_item yields ItemSelectableBinding.
        case  LAYOUT_TEXTSELECTRVITEM: {
          if ("layout/text_select_rv_item_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          // As in every case, a mismatched tag throws here, so control leaves the switch only when
          // no case label matched.
          throw new IllegalArgumentException("The tag for text_select_rv_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the
    // 134 cases either returns or throws. The null tells the caller that this mapper has no
    // binding for the id.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and it also returns null for
   * every layoutId that passes its checks, because this mapper has no multi-root cases. For a
   * known layout it still requires a tag on views[0] and throws RuntimeException when that tag is
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view path: 0 means the layout is unknown, and then no
    // tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that passes the checks above, known layout or not.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout value. It returns 0 for a null tag or for a tag
   * that is not one of the 135 keys. Example: layout/activity_login_0 and
   * layout-land/activity_login_0 both return the activity_login layout value, while
   * layout/activity_login_1 returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check runs before the map lookup, so a null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key comes back as null rather than 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, which avoids a NullPointerException on a
    // miss. Here 0 means not found, the same meaning 0 has in INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id from 0 (_all) to 42 (statistics). SparseArray.get returns
   * null for any other id, including negative ones, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one new DataBinderMapperImpl from the library's base
   * adapters. The capacity of 1 matches that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 43 id-to-name pairs, 0 through 42, with no gaps, so the capacity of 44 leaves one spare
   * slot. As a nested class it is initialized on the first access to sKeys, so this table is built
   * the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is set aside for _all, and the named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "headString");
      // data is id 2. The ids here are fixed numbers, so renumbering one changes which name every
      // caller gets back for that id.
      sKeys.put(2, "data");
      sKeys.put(3, "activity");
      sKeys.put(4, "checkItem");
      sKeys.put(5, "type");
      sKeys.put(6, "recordItem");
      sKeys.put(7, "head");
      sKeys.put(8, "valueBean");
      sKeys.put(9, "file");
      sKeys.put(10, "payMethod");
      sKeys.put(11, "record");
      sKeys.put(12, "context");
      sKeys.put(13, "consultationValue");
      sKeys.put(14, "text");
      sKeys.put(15, "endText");
      sKeys.put(16, "patientInfo");
      sKeys.put(17, "order");
      sKeys.put(18, "recordValue");
      sKeys.put(19, "stoplightValue");
      sKeys.put(20, "presenter");
      sKeys.put(21, "loadingText");
      sKeys.put(22, "bill");
      sKeys.put(23, "reportDetailBean");
      sKeys.put(24, "message");
      sKeys.put(25, "loading");
      sKeys.put(26, "reportRecordItem");
      sKeys.put(27, "editing");
      sKeys.put(28, "packageBean");
      sKeys.put(29, "service");
      sKeys.put(30, "torvovikDevice");
      sKeys.put(31, "organization");
      sKeys.put(32, "medicalOrder");
      // viewModel is id 33. Each name appears once, so lookup by id is one-to-one.
      sKeys.put(33, "viewModel");
      sKeys.put(34, "step");
      sKeys.put(35, "monitorProject");
      sKeys.put(36, "contentsBean");
      sKeys.put(37, "device");
      sKeys.put(38, "account");
      sKeys.put(39, "orderBean");
      sKeys.put(40, "buttonRes");
      sKeys.put(41, "entity");
      // Highest id, 42. A new entry at 43 would still fit within the initial capacity of 44.
      sKeys.put(42, "statistics");
    }
  }

  /**
   * Maps each tag string to its layout value. There are 135 keys for 134 layouts, because
   * activity_login appears under both layout/ and layout-land/. The keys are exactly the strings
   * that the single-view getDataBinder compares, so a tag added to the switch must be added here
   * too, or getLayoutId returns 0 for it. Like InnerBrLookup, it is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Each key ends in _0 and starts with its resource folder, which is the same format the
      // switch expects on a view's tag.
      sKeys.put("layout/account_list_rv_item_0", R.layout.account_list_rv_item);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_activate_3g_0", R.layout.activity_activate_3g);
      sKeys.put("layout/activity_activate_3g_rv_item_0", R.layout.activity_activate_3g_rv_item);
      sKeys.put("layout/activity_add_event_0", R.layout.activity_add_event);
      sKeys.put("layout/activity_apply_consultation_dialog_0", R.layout.activity_apply_consultation_dialog);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_bill_rv_item_0", R.layout.activity_bill_rv_item);
      sKeys.put("layout/activity_blood_oxygen_0", R.layout.activity_blood_oxygen);
      sKeys.put("layout/activity_blood_pressure_0", R.layout.activity_blood_pressure);
      sKeys.put("layout/activity_blood_sugar_0", R.layout.activity_blood_sugar);
      sKeys.put("layout/activity_blood_sugar_connect_0", R.layout.activity_blood_sugar_connect);
      sKeys.put("layout/activity_blood_sugar_glu_item_0", R.layout.activity_blood_sugar_glu_item);
      sKeys.put("layout/activity_blood_sugar_rv_item_0", R.layout.activity_blood_sugar_rv_item);
      sKeys.put("layout/activity_blood_sugar_rv_item_head_0", R.layout.activity_blood_sugar_rv_item_head);
      sKeys.put("layout/activity_body_fat_scale_0", R.layout.activity_body_fat_scale);
      sKeys.put("layout/activity_bought_service_package_0", R.layout.activity_bought_service_package);
      sKeys.put("layout/activity_bought_service_package_detail_0", R.layout.activity_bought_service_package_detail);
      sKeys.put("layout/activity_bought_service_package_detail_rv_item_0", R.layout.activity_bought_service_package_detail_rv_item);
      sKeys.put("layout/activity_bought_service_package_rv_item_0", R.layout.activity_bought_service_package_rv_item);
      sKeys.put("layout/activity_bound_device_0", R.layout.activity_bound_device);
      sKeys.put("layout/activity_bound_device_rv_item_head_0", R.layout.activity_bound_device_rv_item_head);
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_check_finish_0", R.layout.activity_check_finish);
      sKeys.put("layout/activity_check_finish_rv_item_0", R.layout.activity_check_finish_rv_item);
      sKeys.put("layout/activity_check_item_manager_0", R.layout.activity_check_item_manager);
      sKeys.put("layout/activity_check_item_manager_rv_item_0", R.layout.activity_check_item_manager_rv_item);
      sKeys.put("layout/activity_check_prepare_0", R.layout.activity_check_prepare);
      sKeys.put("layout/activity_check_prepare_rv_item_head_0", R.layout.activity_check_prepare_rv_item_head);
      sKeys.put("layout/activity_check_retry_sign_0", R.layout.activity_check_retry_sign);
      sKeys.put("layout/activity_check_retry_sign_rv_item_head_0", R.layout.activity_check_retry_sign_rv_item_head);
      sKeys.put("layout/activity_checking_0", R.layout.activity_checking);
      sKeys.put("layout/activity_checking_holter_0", R.layout.activity_checking_holter);
      sKeys.put("layout/activity_checking_ischemia_0", R.layout.activity_checking_ischemia);
      sKeys.put("layout/activity_checking_nlead_0", R.layout.activity_checking_nlead);
      sKeys.put("layout/activity_checking_seat_cover_0", R.layout.activity_checking_seat_cover);
      sKeys.put("layout/activity_consultation_record_detail_0", R.layout.activity_consultation_record_detail);
      sKeys.put("layout/activity_crash_0", R.layout.activity_crash);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_doctor_0", R.layout.activity_doctor);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_holter_0", R.layout.activity_holter);
      sKeys.put("layout/activity_holter_rv_item_0", R.layout.activity_holter_rv_item);
      sKeys.put("layout/activity_local_record_detail_0", R.layout.activity_local_record_detail);
      sKeys.put("layout/activity_local_record_native_detail_0", R.layout.activity_local_record_native_detail);
      // The default-folder login tag. Its value is the same layout as the landscape key on the
      // next line.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Both login keys resolve to one layout value. The getDataBinder switch then picks
      // LoginActivityBinding or SignInBinding by which of the two tags the view carries.
      sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_list_item_0", R.layout.activity_login_list_item);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_medical_order_detail_0", R.layout.activity_medical_order_detail);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_modify_account_info_0", R.layout.activity_modify_account_info);
      sKeys.put("layout/activity_modify_patient_0", R.layout.activity_modify_patient);
      sKeys.put("layout/activity_modify_payment_password_0", R.layout.activity_modify_payment_password);
      sKeys.put("layout/activity_my_package_0", R.layout.activity_my_package);
      sKeys.put("layout/activity_my_package_rv_item_0", R.layout.activity_my_package_rv_item);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_my_wallet_rv_item_head_0", R.layout.activity_my_wallet_rv_item_head);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_offline_ecg_0", R.layout.activity_offline_ecg);
      sKeys.put("layout/activity_offline_ecg_rv_item_0", R.layout.activity_offline_ecg_rv_item);
      sKeys.put("layout/activity_organization_detail_0", R.layout.activity_organization_detail);
      sKeys.put("layout/activity_organization_list_0", R.layout.activity_organization_list);
      sKeys.put("layout/activity_organization_rv_item_0", R.layout.activity_organization_rv_item);
      sKeys.put("layout/activity_password_setting_0", R.layout.activity_password_setting);
      sKeys.put("layout/activity_patient_list_0", R.layout.activity_patient_list);
      sKeys.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      sKeys.put("layout/activity_record_introduction_0", R.layout.activity_record_introduction);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_remote_record_detail_0", R.layout.activity_remote_record_detail);
      sKeys.put("layout/activity_reservation_0", R.layout.activity_reservation);
      sKeys.put("layout/activity_reservation_rv_item_0", R.layout.activity_reservation_rv_item);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_service_package_0", R.layout.activity_service_package);
      sKeys.put("layout/activity_service_package_detail_0", R.layout.activity_service_package_detail);
      sKeys.put("layout/activity_service_package_detail_rv_item_0", R.layout.activity_service_package_detail_rv_item);
      sKeys.put("layout/activity_service_package_rv_item_0", R.layout.activity_service_package_rv_item);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_setup_list_details_0", R.layout.activity_setup_list_details);
      sKeys.put("layout/activity_setup_record_0", R.layout.activity_setup_record);
      sKeys.put("layout/activity_setup_rv_item_0", R.layout.activity_setup_rv_item);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_switch_account_0", R.layout.activity_switch_account);
      sKeys.put("layout/activity_topup_0", R.layout.activity_topup);
      sKeys.put("layout/activity_trend_detail_0", R.layout.activity_trend_detail);
      sKeys.put("layout/activity_trend_detail_rv_item_0", R.layout.activity_trend_detail_rv_item);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // The key keeps the alreay spelling of the layout name. A tag spelled any other way misses
      // and yields 0.
      sKeys.put("layout/alreay_bound_device_rv_item_0", R.layout.alreay_bound_device_rv_item);
      sKeys.put("layout/alreay_bound_device_rv_item_head_0", R.layout.alreay_bound_device_rv_item_head);
      sKeys.put("layout/device_select_rv_item_0", R.layout.device_select_rv_item);
      sKeys.put("layout/dialog_date_range_0", R.layout.dialog_date_range);
      sKeys.put("layout/dialog_eightlead_config_0", R.layout.dialog_eightlead_config);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_pay_projects_0", R.layout.dialog_pay_projects);
      sKeys.put("layout/dialog_pay_projects_rv_item_0", R.layout.dialog_pay_projects_rv_item);
      sKeys.put("layout/dialog_pay_rv_item_0", R.layout.dialog_pay_rv_item);
      sKeys.put("layout/dialog_retry_sign_0", R.layout.dialog_retry_sign);
      sKeys.put("layout/dialog_seat_cover_config_0", R.layout.dialog_seat_cover_config);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_detail_0", R.layout.fragment_activity_detail);
      sKeys.put("layout/fragment_activity_rv_item_0", R.layout.fragment_activity_rv_item);
      sKeys.put("layout/fragment_check_0", R.layout.fragment_check);
      sKeys.put("layout/fragment_check_rv_item_big_0", R.layout.fragment_check_rv_item_big);
      sKeys.put("layout/fragment_check_rv_item_small_0", R.layout.fragment_check_rv_item_small);
      sKeys.put("layout/fragment_checking_ischemia_evaluation_0", R.layout.fragment_checking_ischemia_evaluation);
      sKeys.put("layout/fragment_error_not_found_0", R.layout.fragment_error_not_found);
      sKeys.put("layout/fragment_health_0", R.layout.fragment_health);
      sKeys.put("layout/fragment_health_rv_item_0", R.layout.fragment_health_rv_item);
      sKeys.put("layout/fragment_local_record_0", R.layout.fragment_local_record);
      sKeys.put("layout/fragment_local_record_rv_item_0", R.layout.fragment_local_record_rv_item);
      sKeys.put("layout/fragment_local_record_rv_item_sub_0", R.layout.fragment_local_record_rv_item_sub);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me_rv_item_head_0", R.layout.fragment_me_rv_item_head);
      sKeys.put("layout/fragment_medical_order_0", R.layout.fragment_medical_order);
      sKeys.put("layout/fragment_medical_order_detail_0", R.layout.fragment_medical_order_detail);
      sKeys.put("layout/fragment_medical_order_rv_item_0", R.layout.fragment_medical_order_rv_item);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_notification_rv_item_0", R.layout.fragment_notification_rv_item);
      sKeys.put("layout/fragment_pdf_0", R.layout.fragment_pdf);
      sKeys.put("layout/fragment_pdf_jump_page_dialog_0", R.layout.fragment_pdf_jump_page_dialog);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_remote_record_0", R.layout.fragment_remote_record);
      sKeys.put("layout/fragment_remote_record_rv_item_0", R.layout.fragment_remote_record_rv_item);
      sKeys.put("layout/fragment_remote_record_rv_item_sub_0", R.layout.fragment_remote_record_rv_item_sub);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/include_base_toolbar_0", R.layout.include_base_toolbar);
      sKeys.put("layout/loading_view_0", R.layout.loading_view);
      sKeys.put("layout/mark_0", R.layout.mark);
      sKeys.put("layout/patient_list_rv_item_0", R.layout.patient_list_rv_item);
      sKeys.put("layout/popup_record_filter_0", R.layout.popup_record_filter);
      sKeys.put("layout/report_detail_rv_item_0", R.layout.report_detail_rv_item);
      sKeys.put("layout/report_detail_tv_item_sub_0", R.layout.report_detail_tv_item_sub);
      // Last key. After this block the map holds 135 entries and is only read.
      sKeys.put("layout/text_select_rv_item_0", R.layout.text_select_rv_item);
    }
  }
}
