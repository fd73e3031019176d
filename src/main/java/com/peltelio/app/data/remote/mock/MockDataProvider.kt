/*
 * Holds a fixed in-memory sample data set for a doctor-finder app: specialities, clinics, doctors,
 * hospitals, subscription plans, appointments, reviews, one analytics record, notifications and
 * pharmacies, each exposed as a read-only value on one singleton. Nothing is computed or fetched;
 * every value is a literal built once when the object is first touched. Records point at each
 * other through string ids such as doctorId, clinicId and patientId, and through speciality
 * display names. Many fields are also copied across records instead of looked up, so an edit to
 * one row often has to be repeated in others.
 */
package com.peltelio.app.data.remote.mock

import com.peltelio.app.domain.model.Appointment
import com.peltelio.app.domain.model.Clinic
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.domain.model.Hospital
import com.peltelio.app.domain.model.NotificationItem
import com.peltelio.app.domain.model.Pharmacy
import com.peltelio.app.domain.model.Review
import com.peltelio.app.domain.model.Speciality
import com.peltelio.app.domain.model.SubscriptionPlan
import com.peltelio.app.domain.model.WeeklyMetric

/**
 * A Kotlin object has a single instance, and its vals are initialised in source order on first
 * access. No val reads another, so reordering them changes nothing. Ids use a prefix plus an
 * unpadded number (spec_, cln_, doc_, hsp_, plan_, apt_, rev_, pat_, notif_, pharm_). A plain
 * string sort therefore misorders them: "doc_10" sorts before "doc_2", so numeric order needs the
 * suffix parsed. Each list comes from listOf, which returns a read-only List. Callers read these
 * shared values directly and get no copy.
 */
object MockDataProvider {

    /**
     * Speciality is built positionally, so swapping two String arguments still compiles. The
     * display name is the join key: Doctor.speciality and Clinic.specialities repeat it
     * exactly, so a rename here must be repeated in those rows. No spec id is referenced anywhere
     * in this file. Icon keys are plain strings, so a missing or renamed drawable is not caught at
     * compile time.
     */
    val specialities = listOf(
        Speciality("spec_1", "General Physician", "Primary care, fever, routine checkups & chronic care", "ic_physician", 42),
        Speciality("spec_2", "Cardiologist", "Heart care, blood pressure, ECG & lipid management", "ic_cardiology", 18),
        Speciality("spec_3", "Dentist", "Root canals, teeth cleaning, braces & implants", "ic_dentistry", 35),
        Speciality("spec_4", "Dermatologist", "Skin, hair treatments, acne & allergy care", "ic_dermatology", 24),
        Speciality("spec_5", "ENT Specialist", "Ear, nose, throat, sinusitis & hearing care", "ic_ent", 15),
        Speciality("spec_6", "Orthopaedic Specialist", "Joint pain, fractures, spine & sports injuries", "ic_ortho", 22),
        Speciality("spec_7", "Paediatrician", "Child health, infant vaccines & growth tracking", "ic_pediatric", 28),
        Speciality("spec_8", "Gynaecologist", "Women's health, maternity care & fertility", "ic_gynae", 31),
        Speciality("spec_9", "Neurologist", "Brain, nerves, migraine, epilepsy & stroke care", "ic_neuro", 12),
        Speciality("spec_10", "Diabetologist", "Diabetes, sugar control, thyroid & metabolism", "ic_diabetes", 19),
        Speciality("spec_11", "Physiotherapist", "Rehab, posture correction, back pain & recovery", "ic_physio", 26),
        Speciality("spec_12", "Oncologist", "Cancer screening, chemotherapy & oncology care", "ic_onco", 10)
    )

    /**
     * Each clinic's doctorId names exactly one doctor, and that doctor's clinicId points back to
     * the clinic. Several doctors can share a clinic, though: cln_1 is named by doc_1, doc_13 and
     * doc_20. Listing a clinic's doctors must therefore filter doctors by clinicId rather than
     * read doctorId. specialities is written by hand and is not derived from those doctors;
     * doc_20, a Gynaecologist, points at cln_1, whose list has none. openingTime and closingTime
     * are 12-hour text, so string order is not time order ("12:00 PM" < "01:00 PM" fails).
     * workingDays comes in four free-text forms. cln_10 is the only row outside New Delhi.
     */
    val clinics = listOf(
        Clinic(
            clinicId = "cln_1",
            doctorId = "doc_1",
            clinicName = "City Health & Cardiology Clinic",
            address = "D-14, Inner Circle, Connaught Place",
            area = "Connaught Place",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110001",
            latitude = 28.6315,
            longitude = 77.2167,
            contactNumber = "+91 98100 11223",
            paNumber = "+91 98100 11224",
            openingTime = "09:00 AM",
            closingTime = "08:00 PM",
            workingDays = "Mon - Sat",
            specialities = listOf("Cardiologist", "General Physician")
        ),
        Clinic(
            clinicId = "cln_2",
            doctorId = "doc_2",
            clinicName = "Rohini Super Care Dental & Polyclinic",
            address = "Sector 9, Pocket 2, Near Metro Station",
            area = "Rohini",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110085",
            latitude = 28.7150,
            longitude = 77.1190,
            contactNumber = "+91 98111 22334",
            paNumber = "+91 98111 22335",
            openingTime = "10:00 AM",
            closingTime = "07:30 PM",
            workingDays = "Mon - Sat",
            specialities = listOf("Dentist", "Orthopaedic Specialist")
        ),
        Clinic(
            clinicId = "cln_3",
            doctorId = "doc_3",
            clinicName = "DermaGlow Skin & Hair Care Centre",
            address = "Block E, Main Market, South Extension Part II",
            area = "South Extension",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110049",
            latitude = 28.5680,
            longitude = 77.2210,
            contactNumber = "+91 98122 33445",
            paNumber = "+91 98122 33446",
            openingTime = "10:30 AM",
            closingTime = "08:30 PM",
            workingDays = "Tue - Sun",
            specialities = listOf("Dermatologist")
        ),
        Clinic(
            clinicId = "cln_4",
            doctorId = "doc_4",
            clinicName = "Dwarka Child & Mother Wellness Clinic",
            address = "Plot 12, Sector 6 Main Road",
            area = "Dwarka",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110075",
            latitude = 28.5830,
            longitude = 77.0580,
            contactNumber = "+91 98133 44556",
            paNumber = "+91 98133 44557",
            openingTime = "09:30 AM",
            closingTime = "08:00 PM",
            workingDays = "Mon - Sat",
            specialities = listOf("Paediatrician", "Gynaecologist")
        ),
        Clinic(
            clinicId = "cln_5",
            doctorId = "doc_5",
            clinicName = "Apex Ortho & Spine Rehabilitation",
            address = "Pusa Road, Opp. Metro Pillar 92",
            area = "Karol Bagh",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110005",
            latitude = 28.6470,
            longitude = 77.1890,
            contactNumber = "+91 98144 55667",
            paNumber = "+91 98144 55668",
            openingTime = "08:30 AM",
            closingTime = "07:00 PM",
            workingDays = "Mon - Sat",
            specialities = listOf("Orthopaedic Specialist", "Physiotherapist")
        ),
        Clinic(
            clinicId = "cln_6",
            doctorId = "doc_7",
            clinicName = "Central ENT & Sinus Institute",
            address = "Ring Road, Central Market",
            area = "Lajpat Nagar",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110024",
            latitude = 28.5670,
            longitude = 77.2430,
            contactNumber = "+91 98155 66778",
            paNumber = "+91 98155 66779",
            openingTime = "10:00 AM",
            closingTime = "07:00 PM",
            workingDays = "Mon - Fri",
            specialities = listOf("ENT Specialist")
        ),
        Clinic(
            clinicId = "cln_7",
            doctorId = "doc_8",
            clinicName = "Neuro & Diabetes Care Centre",
            address = "Community Centre, Block J",
            area = "Saket",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110017",
            latitude = 28.5240,
            longitude = 77.2060,
            contactNumber = "+91 98166 77889",
            paNumber = "+91 98166 77890",
            openingTime = "09:00 AM",
            closingTime = "06:30 PM",
            workingDays = "Mon - Sat",
            specialities = listOf("Neurologist", "Diabetologist")
        ),
        Clinic(
            clinicId = "cln_8",
            doctorId = "doc_10",
            clinicName = "Pitampura Family Health Clinic",
            address = "FD Block, Near Pitampura Club",
            area = "Pitampura",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110034",
            latitude = 28.6980,
            longitude = 77.1350,
            contactNumber = "+91 98177 88990",
            paNumber = "+91 98177 88991",
            openingTime = "09:00 AM",
            closingTime = "09:00 PM",
            workingDays = "All Days",
            specialities = listOf("General Physician")
        ),
        Clinic(
            clinicId = "cln_9",
            doctorId = "doc_11",
            clinicName = "West Delhi Physio & Pain Relief Centre",
            address = "District Centre, Block B1",
            area = "Janakpuri",
            city = "New Delhi",
            state = "Delhi",
            pincode = "110058",
            latitude = 28.6280,
            longitude = 77.0810,
            contactNumber = "+91 98188 99001",
            paNumber = "+91 98188 99002",
            openingTime = "08:00 AM",
            closingTime = "08:00 PM",
            workingDays = "Mon - Sat",
            specialities = listOf("Physiotherapist")
        ),
        Clinic(
            clinicId = "cln_10",
            doctorId = "doc_12",
            clinicName = "Noida Advanced Oncology & Cancer Care",
            address = "Sector 18 Commercial Complex, Near Wave Mall",
            area = "Noida Sector 18",
            city = "Noida",
            state = "Uttar Pradesh",
            pincode = "201301",
            latitude = 28.5700,
            longitude = 77.3210,
            contactNumber = "+91 98199 00112",
            paNumber = "+91 98199 00113",
            openingTime = "10:00 AM",
            closingTime = "06:00 PM",
            workingDays = "Mon - Fri",
            specialities = listOf("Oncologist")
        )
    )

    /**
     * There are twenty doctors, doc_1 to doc_20, and every speciality string matches a Speciality
     * display name. clinicName, clinicContactNumber, paNumber, latitude and longitude are copies
     * of the clinic row. clinicAddress is hand-joined text that does not follow one pattern across
     * clinics. distanceKm is stored, not computed, and repeats per clinic: doc_1, doc_13 and
     * doc_20 all hold 1.4. clinicTimings is the doctor's own hours and is not checked against the
     * clinic's; doc_15 runs to 08:30 PM while cln_5 closes at 07:00 PM. Slots are listed in clock
     * order, but sorting them as strings puts "05:00 PM" before "09:30 AM". Only doc_16 has
     * verifiedStatus false.
     */
    val doctors = listOf(
        Doctor(
            doctorId = "doc_1",
            name = "Dr. Rajesh Sharma",
            speciality = "Cardiologist",
            qualification = "MBBS, MD (Medicine), DM (Cardiology)",
            experience = 16,
            registrationNumber = "DMC/R/10423",
            rating = 4.9,
            reviewCount = 148,
            verifiedStatus = true,
            consultationFee = 800,
            about = "Senior Consultant Cardiologist specializing in preventive cardiology, coronary interventions, lipid disorders and hypertension management.",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "D-14, Inner Circle, Connaught Place, New Delhi",
            clinicTimings = "09:00 AM - 02:00 PM, 05:00 PM - 08:00 PM",
            clinicContactNumber = "+91 98100 11223",
            paNumber = "+91 98100 11224",
            distanceKm = 1.4,
            latitude = 28.6315,
            longitude = 77.2167,
            availableSlots = listOf("09:30 AM", "10:00 AM", "11:30 AM", "05:00 PM", "06:30 PM", "07:15 PM")
        ),
        Doctor(
            doctorId = "doc_2",
            name = "Dr. Ananya Iyer",
            speciality = "Dentist",
            qualification = "BDS, MDS (Orthodontics & Dentofacial Orthopaedics)",
            experience = 11,
            registrationNumber = "DDC/A/5521",
            rating = 4.8,
            reviewCount = 96,
            verifiedStatus = true,
            consultationFee = 500,
            about = "Expert dental surgeon focused on painless root canals, invisible aligners, smile makeovers and paediatric dentistry.",
            clinicId = "cln_2",
            clinicName = "Rohini Super Care Dental & Polyclinic",
            clinicAddress = "Sector 9, Pocket 2, Near Metro Station, Rohini, New Delhi",
            clinicTimings = "10:00 AM - 01:30 PM, 04:30 PM - 07:30 PM",
            clinicContactNumber = "+91 98111 22334",
            paNumber = "+91 98111 22335",
            distanceKm = 3.2,
            latitude = 28.7150,
            longitude = 77.1190,
            availableSlots = listOf("10:00 AM", "11:00 AM", "12:00 PM", "04:30 PM", "06:00 PM")
        ),
        Doctor(
            doctorId = "doc_3",
            name = "Dr. Vikramaditya Verma",
            speciality = "Dermatologist",
            qualification = "MBBS, MD (Dermatology, Venereology & Leprosy)",
            experience = 14,
            registrationNumber = "DMC/V/8834",
            rating = 4.7,
            reviewCount = 112,
            verifiedStatus = true,
            consultationFee = 700,
            about = "Renowned clinical & aesthetic dermatologist specializing in stubborn acne, anti-aging therapies, hair PRP and eczema.",
            clinicId = "cln_3",
            clinicName = "DermaGlow Skin & Hair Care Centre",
            clinicAddress = "Block E, Main Market, South Extension Part II, New Delhi",
            clinicTimings = "10:30 AM - 03:00 PM, 05:30 PM - 08:30 PM",
            clinicContactNumber = "+91 98122 33445",
            paNumber = "+91 98122 33446",
            distanceKm = 4.5,
            latitude = 28.5680,
            longitude = 77.2210,
            availableSlots = listOf("11:00 AM", "12:30 PM", "05:30 PM", "07:00 PM")
        ),
        Doctor(
            doctorId = "doc_4",
            name = "Dr. Sunita Deshmukh",
            speciality = "Paediatrician",
            qualification = "MBBS, DCH, DNB (Paediatrics)",
            experience = 18,
            registrationNumber = "DMC/S/3910",
            rating = 4.9,
            reviewCount = 210,
            verifiedStatus = true,
            consultationFee = 600,
            about = "Dedicated child specialist with nearly two decades of experience in neonatology, child immunization and adolescent nutrition.",
            clinicId = "cln_4",
            clinicName = "Dwarka Child & Mother Wellness Clinic",
            clinicAddress = "Plot 12, Sector 6 Main Road, Dwarka, New Delhi",
            clinicTimings = "09:30 AM - 01:00 PM, 05:00 PM - 08:00 PM",
            clinicContactNumber = "+91 98133 44556",
            paNumber = "+91 98133 44557",
            distanceKm = 6.8,
            latitude = 28.5830,
            longitude = 77.0580,
            availableSlots = listOf("09:30 AM", "10:30 AM", "11:45 AM", "05:15 PM", "07:00 PM")
        ),
        Doctor(
            doctorId = "doc_5",
            name = "Dr. Manpreet Singh",
            speciality = "Orthopaedic Specialist",
            qualification = "MBBS, MS (Orthopaedics), Fellowship Joint Replacement",
            experience = 15,
            registrationNumber = "DMC/M/7219",
            rating = 4.8,
            reviewCount = 135,
            verifiedStatus = true,
            consultationFee = 900,
            about = "Senior joint replacement surgeon and sports trauma expert with over 2000 successful arthroscopic & knee procedures.",
            clinicId = "cln_5",
            clinicName = "Apex Ortho & Spine Rehabilitation",
            clinicAddress = "Pusa Road, Opp. Metro Pillar 92, Karol Bagh, New Delhi",
            clinicTimings = "08:30 AM - 01:00 PM, 04:00 PM - 07:00 PM",
            clinicContactNumber = "+91 98144 55667",
            paNumber = "+91 98144 55668",
            distanceKm = 2.8,
            latitude = 28.6470,
            longitude = 77.1890,
            availableSlots = listOf("09:00 AM", "10:30 AM", "12:00 PM", "04:30 PM", "06:00 PM")
        ),
        Doctor(
            doctorId = "doc_6",
            name = "Dr. Priya Bansal",
            speciality = "Gynaecologist",
            qualification = "MBBS, MS (Obstetrics & Gynaecology), FMAS",
            experience = 13,
            registrationNumber = "DMC/P/6641",
            rating = 4.9,
            reviewCount = 180,
            verifiedStatus = true,
            consultationFee = 750,
            about = "Expert obstetrician & laparoscopic surgeon with special interest in high-risk pregnancy, PCOS and menopausal care.",
            clinicId = "cln_4",
            clinicName = "Dwarka Child & Mother Wellness Clinic",
            clinicAddress = "Plot 12, Sector 6 Main Road, Dwarka, New Delhi",
            clinicTimings = "10:00 AM - 02:00 PM, 05:00 PM - 08:00 PM",
            clinicContactNumber = "+91 98133 44556",
            paNumber = "+91 98133 44557",
            distanceKm = 6.8,
            latitude = 28.5830,
            longitude = 77.0580,
            availableSlots = listOf("10:00 AM", "11:15 AM", "01:00 PM", "05:30 PM", "07:15 PM")
        ),
        Doctor(
            doctorId = "doc_7",
            name = "Dr. Amitava Roy",
            speciality = "ENT Specialist",
            qualification = "MBBS, MS (ENT), DNB (Otorhinolaryngology)",
            experience = 12,
            registrationNumber = "DMC/A/9102",
            rating = 4.6,
            reviewCount = 84,
            verifiedStatus = true,
            consultationFee = 650,
            about = "Specialized ENT surgeon providing endoscopic sinus surgery, micro-ear surgery, vertigo treatment and allergy therapies.",
            clinicId = "cln_6",
            clinicName = "Central ENT & Sinus Institute",
            clinicAddress = "Ring Road, Central Market, Lajpat Nagar, New Delhi",
            clinicTimings = "10:00 AM - 01:00 PM, 04:00 PM - 07:00 PM",
            clinicContactNumber = "+91 98155 66778",
            paNumber = "+91 98155 66779",
            distanceKm = 5.1,
            latitude = 28.5670,
            longitude = 77.2430,
            availableSlots = listOf("10:15 AM", "11:30 AM", "04:30 PM", "06:15 PM")
        ),
        Doctor(
            doctorId = "doc_8",
            name = "Dr. Harish Nambiar",
            speciality = "Neurologist",
            qualification = "MBBS, MD, DM (Neurology)",
            experience = 19,
            registrationNumber = "DMC/H/2931",
            rating = 4.9,
            reviewCount = 165,
            verifiedStatus = true,
            consultationFee = 1000,
            about = "Leading neurologist focusing on stroke rehabilitation, migraine, neuromuscular disorders and Parkinson's management.",
            clinicId = "cln_7",
            clinicName = "Neuro & Diabetes Care Centre",
            clinicAddress = "Community Centre, Block J, Saket, New Delhi",
            clinicTimings = "09:00 AM - 01:30 PM, 04:00 PM - 06:30 PM",
            clinicContactNumber = "+91 98166 77889",
            paNumber = "+91 98166 77890",
            distanceKm = 8.3,
            latitude = 28.5240,
            longitude = 77.2060,
            availableSlots = listOf("09:30 AM", "11:00 AM", "04:00 PM", "05:30 PM")
        ),
        Doctor(
            doctorId = "doc_9",
            name = "Dr. Rekha Chawla",
            speciality = "Diabetologist",
            qualification = "MBBS, MD (Internal Medicine), PG Diploma (Diabetology)",
            experience = 17,
            registrationNumber = "DMC/R/4412",
            rating = 4.8,
            reviewCount = 142,
            verifiedStatus = true,
            consultationFee = 700,
            about = "Comprehensive diabetes management, insulin therapy, diabetic foot care and obesity reversal specialist.",
            clinicId = "cln_7",
            clinicName = "Neuro & Diabetes Care Centre",
            clinicAddress = "Community Centre, Block J, Saket, New Delhi",
            clinicTimings = "10:00 AM - 02:00 PM, 04:30 PM - 06:30 PM",
            clinicContactNumber = "+91 98166 77889",
            paNumber = "+91 98166 77890",
            distanceKm = 8.3,
            latitude = 28.5240,
            longitude = 77.2060,
            availableSlots = listOf("10:00 AM", "11:30 AM", "04:45 PM", "06:00 PM")
        ),
        Doctor(
            doctorId = "doc_10",
            name = "Dr. Sanjay Mehra",
            speciality = "General Physician",
            qualification = "MBBS, MD (General Medicine)",
            experience = 21,
            registrationNumber = "DMC/S/1089",
            rating = 4.9,
            reviewCount = 290,
            verifiedStatus = true,
            consultationFee = 500,
            about = "Trusted family physician with over two decades experience managing viral fevers, hypertension, seasonal allergies and lifestyle diseases.",
            clinicId = "cln_8",
            clinicName = "Pitampura Family Health Clinic",
            clinicAddress = "FD Block, Near Pitampura Club, Pitampura, New Delhi",
            clinicTimings = "09:00 AM - 01:00 PM, 05:00 PM - 09:00 PM",
            clinicContactNumber = "+91 98177 88990",
            paNumber = "+91 98177 88991",
            distanceKm = 4.1,
            latitude = 28.6980,
            longitude = 77.1350,
            availableSlots = listOf("09:00 AM", "10:00 AM", "11:00 AM", "05:00 PM", "07:00 PM", "08:30 PM")
        ),
        Doctor(
            doctorId = "doc_11",
            name = "Dr. Alok Srivastava",
            speciality = "Physiotherapist",
            qualification = "BPT, MPT (Musculoskeletal & Sports)",
            experience = 10,
            registrationNumber = "DCP/A/3310",
            rating = 4.7,
            reviewCount = 78,
            verifiedStatus = true,
            consultationFee = 450,
            about = "Ergonomic specialist and certified manual therapist for post-op rehab, frozen shoulder, sciatica and sports conditioning.",
            clinicId = "cln_9",
            clinicName = "West Delhi Physio & Pain Relief Centre",
            clinicAddress = "District Centre, Block B1, Janakpuri, New Delhi",
            clinicTimings = "08:00 AM - 01:00 PM, 04:00 PM - 08:00 PM",
            clinicContactNumber = "+91 98188 99001",
            paNumber = "+91 98188 99002",
            distanceKm = 5.9,
            latitude = 28.6280,
            longitude = 77.0810,
            availableSlots = listOf("08:30 AM", "10:00 AM", "04:30 PM", "06:30 PM")
        ),
        Doctor(
            doctorId = "doc_12",
            name = "Dr. Tanvi Kulkarni",
            speciality = "Oncologist",
            qualification = "MBBS, MD (Radiation Oncology), DNB",
            experience = 13,
            registrationNumber = "DMC/T/7810",
            rating = 4.9,
            reviewCount = 92,
            verifiedStatus = true,
            consultationFee = 1200,
            about = "Compassionate oncologist focused on precise radiation planning, early breast cancer screening and immunotherapy consultations.",
            clinicId = "cln_10",
            clinicName = "Noida Advanced Oncology & Cancer Care",
            clinicAddress = "Sector 18 Commercial Complex, Near Wave Mall, Noida",
            clinicTimings = "10:00 AM - 02:00 PM, 03:30 PM - 06:00 PM",
            clinicContactNumber = "+91 98199 00112",
            paNumber = "+91 98199 00113",
            distanceKm = 9.8,
            latitude = 28.5700,
            longitude = 77.3210,
            availableSlots = listOf("10:30 AM", "12:00 PM", "04:00 PM")
        ),
        Doctor(
            doctorId = "doc_13",
            name = "Dr. Rohit Mathur",
            speciality = "General Physician",
            qualification = "MBBS, DNB (Family Medicine)",
            experience = 8,
            registrationNumber = "DMC/R/1192",
            rating = 4.6,
            reviewCount = 64,
            verifiedStatus = true,
            consultationFee = 400,
            about = "Friendly neighborhood physician providing preventive health advice, annual wellness checks and fever management.",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "D-14, Inner Circle, Connaught Place, New Delhi",
            clinicTimings = "02:00 PM - 06:00 PM",
            clinicContactNumber = "+91 98100 11223",
            paNumber = "+91 98100 11224",
            distanceKm = 1.4,
            latitude = 28.6315,
            longitude = 77.2167,
            availableSlots = listOf("02:30 PM", "03:30 PM", "04:30 PM", "05:30 PM")
        ),
        Doctor(
            doctorId = "doc_14",
            name = "Dr. Kavita Singhal",
            speciality = "Dentist",
            qualification = "BDS, Diploma in Cosmetic Dentistry",
            experience = 9,
            registrationNumber = "DDC/K/4120",
            rating = 4.7,
            reviewCount = 52,
            verifiedStatus = true,
            consultationFee = 450,
            about = "Cosmetic dentist offering composite bonding, tooth whitening, scaling and painless extractions.",
            clinicId = "cln_2",
            clinicName = "Rohini Super Care Dental & Polyclinic",
            clinicAddress = "Sector 9, Pocket 2, Near Metro Station, Rohini, New Delhi",
            clinicTimings = "02:00 PM - 06:00 PM",
            clinicContactNumber = "+91 98111 22334",
            paNumber = "+91 98111 22335",
            distanceKm = 3.2,
            latitude = 28.7150,
            longitude = 77.1190,
            availableSlots = listOf("02:00 PM", "03:15 PM", "04:45 PM")
        ),
        Doctor(
            doctorId = "doc_15",
            name = "Dr. Deepak Kapoor",
            speciality = "Cardiologist",
            qualification = "MBBS, MD, DNB (Cardiology)",
            experience = 14,
            registrationNumber = "DMC/D/6021",
            rating = 4.8,
            reviewCount = 89,
            verifiedStatus = true,
            consultationFee = 850,
            about = "Interventional cardiologist specializing in pacemakers, angioplasty, heart failure clinic and cardiac rehabilitation.",
            clinicId = "cln_5",
            clinicName = "Apex Ortho & Spine Rehabilitation",
            clinicAddress = "Pusa Road, Opp. Metro Pillar 92, Karol Bagh, New Delhi",
            clinicTimings = "05:00 PM - 08:30 PM",
            clinicContactNumber = "+91 98144 55667",
            paNumber = "+91 98144 55668",
            distanceKm = 2.8,
            latitude = 28.6470,
            longitude = 77.1890,
            availableSlots = listOf("05:30 PM", "06:30 PM", "07:30 PM")
        ),
        Doctor(
            doctorId = "doc_16",
            name = "Dr. Shweta Rastogi",
            speciality = "Dermatologist",
            qualification = "MBBS, DDVL",
            experience = 7,
            registrationNumber = "DMC/S/8431",
            rating = 4.5,
            reviewCount = 44,
            verifiedStatus = false,
            consultationFee = 600,
            about = "Clinical dermatologist handling hair fall treatments, fungal skin infections, laser hair reduction and chemical peels.",
            clinicId = "cln_3",
            clinicName = "DermaGlow Skin & Hair Care Centre",
            clinicAddress = "Block E, Main Market, South Extension Part II, New Delhi",
            clinicTimings = "02:00 PM - 05:00 PM",
            clinicContactNumber = "+91 98122 33445",
            paNumber = "+91 98122 33446",
            distanceKm = 4.5,
            latitude = 28.5680,
            longitude = 77.2210,
            availableSlots = listOf("02:30 PM", "03:45 PM")
        ),
        Doctor(
            doctorId = "doc_17",
            name = "Dr. Naveen Bhatt",
            speciality = "ENT Specialist",
            qualification = "MBBS, DLO",
            experience = 11,
            registrationNumber = "DMC/N/5034",
            rating = 4.6,
            reviewCount = 61,
            verifiedStatus = true,
            consultationFee = 550,
            about = "Trained ENT physician treating chronic snoring, tonsillitis, ear wax blockage and nasal polyps.",
            clinicId = "cln_6",
            clinicName = "Central ENT & Sinus Institute",
            clinicAddress = "Ring Road, Central Market, Lajpat Nagar, New Delhi",
            clinicTimings = "02:00 PM - 05:00 PM",
            clinicContactNumber = "+91 98155 66778",
            paNumber = "+91 98155 66779",
            distanceKm = 5.1,
            latitude = 28.5670,
            longitude = 77.2430,
            availableSlots = listOf("02:15 PM", "03:30 PM")
        ),
        Doctor(
            doctorId = "doc_18",
            name = "Dr. Shalini Aggarwal",
            speciality = "Paediatrician",
            qualification = "MBBS, MD (Paediatrics)",
            experience = 10,
            registrationNumber = "DMC/S/6290",
            rating = 4.7,
            reviewCount = 73,
            verifiedStatus = true,
            consultationFee = 550,
            about = "Child health expert offering gentle paediatric care, newborn assessment, asthma management and vaccination charts.",
            clinicId = "cln_8",
            clinicName = "Pitampura Family Health Clinic",
            clinicAddress = "FD Block, Near Pitampura Club, Pitampura, New Delhi",
            clinicTimings = "01:00 PM - 05:00 PM",
            clinicContactNumber = "+91 98177 88990",
            paNumber = "+91 98177 88991",
            distanceKm = 4.1,
            latitude = 28.6980,
            longitude = 77.1350,
            availableSlots = listOf("01:30 PM", "02:45 PM", "04:00 PM")
        ),
        Doctor(
            doctorId = "doc_19",
            name = "Dr. Vikas Tyagi",
            speciality = "Orthopaedic Specialist",
            qualification = "MBBS, D.Ortho, M.Ch (Ortho)",
            experience = 16,
            registrationNumber = "DMC/V/3091",
            rating = 4.8,
            reviewCount = 119,
            verifiedStatus = true,
            consultationFee = 800,
            about = "Spine and trauma surgeon handling slipped discs, sciatica, neck pain, fracture fixations and osteoporosis.",
            clinicId = "cln_2",
            clinicName = "Rohini Super Care Dental & Polyclinic",
            clinicAddress = "Sector 9, Pocket 2, Near Metro Station, Rohini, New Delhi",
            clinicTimings = "05:00 PM - 08:30 PM",
            clinicContactNumber = "+91 98111 22334",
            paNumber = "+91 98111 22335",
            distanceKm = 3.2,
            latitude = 28.7150,
            longitude = 77.1190,
            availableSlots = listOf("05:00 PM", "06:15 PM", "07:30 PM")
        ),
        Doctor(
            doctorId = "doc_20",
            name = "Dr. Radhika Menon",
            speciality = "Gynaecologist",
            qualification = "MBBS, DGO, DNB (OBG)",
            experience = 12,
            registrationNumber = "DMC/R/7144",
            rating = 4.8,
            reviewCount = 104,
            verifiedStatus = true,
            consultationFee = 700,
            about = "Dedicated women's health specialist handling adolescent puberty issues, prenatal counseling, natural birth care and pelvic ultrasound.",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "D-14, Inner Circle, Connaught Place, New Delhi",
            clinicTimings = "10:00 AM - 01:00 PM, 04:00 PM - 07:00 PM",
            clinicContactNumber = "+91 98100 11223",
            paNumber = "+91 98100 11224",
            distanceKm = 1.4,
            latitude = 28.6315,
            longitude = 77.2167,
            availableSlots = listOf("10:30 AM", "12:00 PM", "04:30 PM", "06:00 PM")
        )
    )

    /**
     * The ten hospitals are standalone: no doctor, clinic or appointment here carries a
     * hospitalId. distanceKm is a stored literal, not derived from latitude and longitude, and the
     * list is not ordered by it. hsp_7 is nearest at 1.2 but listed seventh, and hsp_6 is farthest
     * at 10.4, so a nearest-first view must sort. emergencyContact uses an "011-" landline form,
     * unlike the "+91 " numbers on clinics and doctors, so any dialler or formatter must accept
     * both. Unlike Clinic, a hospital row has city but no state or pincode.
     */
    val hospitals = listOf(
        Hospital(
            hospitalId = "hsp_1",
            name = "All India Institute of Medical Sciences (AIIMS)",
            address = "Sri Aurobindo Marg, Ansari Nagar",
            area = "Ansari Nagar",
            city = "New Delhi",
            latitude = 28.5672,
            longitude = 77.2100,
            distanceKm = 3.8,
            rating = 4.8,
            reviewCount = 12400,
            emergencyContact = "011-26588500"
        ),
        Hospital(
            hospitalId = "hsp_2",
            name = "Max Super Speciality Hospital",
            address = "1, 2, Press Enclave Marg, Saket",
            area = "Saket",
            city = "New Delhi",
            latitude = 28.5270,
            longitude = 77.2120,
            distanceKm = 7.5,
            rating = 4.7,
            reviewCount = 4320,
            emergencyContact = "011-26515050"
        ),
        Hospital(
            hospitalId = "hsp_3",
            name = "Fortis Escorts Heart Institute",
            address = "Okhla Road, Sukhdev Vihar",
            area = "Okhla",
            city = "New Delhi",
            latitude = 28.5601,
            longitude = 77.2789,
            distanceKm = 8.2,
            rating = 4.6,
            reviewCount = 3190,
            emergencyContact = "011-47135000"
        ),
        Hospital(
            hospitalId = "hsp_4",
            name = "Sir Ganga Ram Hospital",
            address = "Rajinder Nagar",
            area = "Rajinder Nagar",
            city = "New Delhi",
            latitude = 28.6387,
            longitude = 77.1895,
            distanceKm = 2.3,
            rating = 4.7,
            reviewCount = 5100,
            emergencyContact = "011-25750000"
        ),
        Hospital(
            hospitalId = "hsp_5",
            name = "BLK-Max Super Speciality Hospital",
            address = "Pusa Road, Radha Soami Satsang",
            area = "Karol Bagh",
            city = "New Delhi",
            latitude = 28.6439,
            longitude = 77.1812,
            distanceKm = 3.1,
            rating = 4.6,
            reviewCount = 2980,
            emergencyContact = "011-30403040"
        ),
        Hospital(
            hospitalId = "hsp_6",
            name = "Indraprastha Apollo Hospitals",
            address = "Sarita Vihar, Delhi Mathura Road",
            area = "Sarita Vihar",
            city = "New Delhi",
            latitude = 28.5398,
            longitude = 77.2882,
            distanceKm = 10.4,
            rating = 4.8,
            reviewCount = 6400,
            emergencyContact = "011-26925858"
        ),
        Hospital(
            hospitalId = "hsp_7",
            name = "Dr. Ram Manohar Lohia (RML) Hospital",
            address = "Baba Kharak Singh Marg",
            area = "Connaught Place",
            city = "New Delhi",
            latitude = 28.6251,
            longitude = 77.2014,
            distanceKm = 1.2,
            rating = 4.5,
            reviewCount = 3800,
            emergencyContact = "011-23365525"
        ),
        Hospital(
            hospitalId = "hsp_8",
            name = "Manipal Hospital Dwarka",
            address = "Sector 6, Dwarka",
            area = "Dwarka",
            city = "New Delhi",
            latitude = 28.5901,
            longitude = 77.0601,
            distanceKm = 9.1,
            rating = 4.7,
            reviewCount = 2150,
            emergencyContact = "011-49674967"
        ),
        Hospital(
            hospitalId = "hsp_9",
            name = "Apollo Spectra Hospitals",
            address = "A-19/A, Kailash Colony",
            area = "Kailash Colony",
            city = "New Delhi",
            latitude = 28.5520,
            longitude = 77.2410,
            distanceKm = 6.2,
            rating = 4.5,
            reviewCount = 1420,
            emergencyContact = "011-40043300"
        ),
        Hospital(
            hospitalId = "hsp_10",
            name = "Fortis Hospital Shalimar Bagh",
            address = "A Block, Shalimar Bagh",
            area = "Shalimar Bagh",
            city = "New Delhi",
            latitude = 28.7042,
            longitude = 77.1645,
            distanceKm = 6.7,
            rating = 4.6,
            reviewCount = 2600,
            emergencyContact = "011-45302222"
        )
    )

    /**
     * Each plan's first feature refers to the plan before it by name, so the list stays in
     * ascending price order (199, 499, 999). Inserting or removing a tier means rewording those
     * lines. priceMonthly and priceFormatted repeat the same amount and must change together, for example
     * 499 and "₹499 / month". Exactly one plan has isPopular set to true. The plan title text also
     * appears inside DoctorAnalytics.subscriptionStatus.
     */
    val subscriptionPlans = listOf(
        SubscriptionPlan(
            planId = "plan_basic",
            name = "Basic Listing",
            priceMonthly = 199,
            priceFormatted = "₹199 / month",
            features = listOf(
                "Verified Doctor Profile",
                "Clinic Details & Timings",
                "Direct Contact Visibility",
                "Google Maps Navigation Listing",
                "Standard Search Appearance"
            ),
            isPopular = false,
            badge = "Starter"
        ),
        SubscriptionPlan(
            planId = "plan_premium",
            name = "Premium Listing",
            priceMonthly = 499,
            priceFormatted = "₹499 / month",
            features = listOf(
                "Everything in Basic Plan",
                "Featured Badge on Search Results",
                "Patient Review Dashboard",
                "Weekly Analytics & Views Report",
                "2x Higher Search Visibility",
                "Assistant / PA Number Integration"
            ),
            isPopular = true,
            badge = "Most Popular"
        ),
        SubscriptionPlan(
            planId = "plan_gold",
            name = "Gold Listing",
            priceMonthly = 999,
            priceFormatted = "₹999 / month",
            features = listOf(
                "Everything in Premium Plan",
                "Priority #1 Search Ranking in Area",
                "Homepage Spotlight Banner",
                "Patient Lead & Call Tracking",
                "Advanced Growth Analytics",
                "Dedicated Account Manager Support"
            ),
            isPopular = false,
            badge = "Best Value"
        )
    )

    /**
     * status is plain text with mixed case and a hyphen ("No-show"), unlike the upper-case values
     * in notifications, so checks must use these exact spellings. isReviewed is passed only on
     * Completed rows, and every other row takes the constructor default. On Cancelled and No-show
     * rows the notes field holds the reason instead of symptoms. date is yyyy-MM-dd, so string
     * order is date order, but the list itself is not sorted: apt_105 is dated earlier than
     * apt_104 yet listed after it, so callers that need order must sort. time uses the same
     * 12-hour text as availableSlots, but it is not always one of the doctor's listed slots;
     * apt_108 uses 10:30 AM, which doc_1 does not list. Patient name and phone are repeated on
     * each row under one patientId, and doctor and clinic fields are copies too. clinicAddress
     * here is a shorter form than the doctor's clinicAddress, so the two do not compare equal.
     */
    val appointments = listOf(
        Appointment(
            appointmentId = "apt_101",
            patientId = "pat_1",
            patientName = "Aman Sharma",
            patientPhone = "+91 98765 43210",
            doctorId = "doc_1",
            doctorName = "Dr. Rajesh Sharma",
            doctorSpeciality = "Cardiologist",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "Connaught Place, New Delhi",
            date = "2026-08-18",
            time = "10:00 AM",
            status = "Confirmed",
            notes = "Routine blood pressure checkup"
        ),
        Appointment(
            appointmentId = "apt_102",
            patientId = "pat_1",
            patientName = "Aman Sharma",
            patientPhone = "+91 98765 43210",
            doctorId = "doc_2",
            doctorName = "Dr. Ananya Iyer",
            doctorSpeciality = "Dentist",
            clinicId = "cln_2",
            clinicName = "Rohini Super Care Dental & Polyclinic",
            clinicAddress = "Rohini Sector 9, New Delhi",
            date = "2026-08-20",
            time = "11:00 AM",
            status = "Confirmed",
            notes = "Dental cavity filling"
        ),
        Appointment(
            appointmentId = "apt_103",
            patientId = "pat_1",
            patientName = "Aman Sharma",
            patientPhone = "+91 98765 43210",
            doctorId = "doc_5",
            doctorName = "Dr. Manpreet Singh",
            doctorSpeciality = "Orthopaedic Specialist",
            clinicId = "cln_5",
            clinicName = "Apex Ortho & Spine Rehabilitation",
            clinicAddress = "Karol Bagh, New Delhi",
            date = "2026-08-25",
            time = "04:30 PM",
            status = "Confirmed",
            notes = "Right knee stiffness consult"
        ),
        Appointment(
            appointmentId = "apt_104",
            patientId = "pat_1",
            patientName = "Aman Sharma",
            patientPhone = "+91 98765 43210",
            doctorId = "doc_3",
            doctorName = "Dr. Vikramaditya Verma",
            doctorSpeciality = "Dermatologist",
            clinicId = "cln_3",
            clinicName = "DermaGlow Skin & Hair Care Centre",
            clinicAddress = "South Extension, New Delhi",
            date = "2026-08-10",
            time = "05:30 PM",
            status = "Completed",
            notes = "Follow-up skin allergy",
            isReviewed = true
        ),
        Appointment(
            appointmentId = "apt_105",
            patientId = "pat_1",
            patientName = "Aman Sharma",
            patientPhone = "+91 98765 43210",
            doctorId = "doc_10",
            doctorName = "Dr. Sanjay Mehra",
            doctorSpeciality = "General Physician",
            clinicId = "cln_8",
            clinicName = "Pitampura Family Health Clinic",
            clinicAddress = "Pitampura, New Delhi",
            date = "2026-07-28",
            time = "06:00 PM",
            status = "Completed",
            notes = "Fever and cough consultation",
            isReviewed = true
        ),
        Appointment(
            appointmentId = "apt_106",
            patientId = "pat_2",
            patientName = "Kavita Gupta",
            patientPhone = "+91 98765 11223",
            doctorId = "doc_1",
            doctorName = "Dr. Rajesh Sharma",
            doctorSpeciality = "Cardiologist",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "Connaught Place, New Delhi",
            date = "2026-08-16",
            time = "11:30 AM",
            status = "Confirmed",
            notes = "ECG and cholesterol review"
        ),
        Appointment(
            appointmentId = "apt_107",
            patientId = "pat_3",
            patientName = "Rohan Mehta",
            patientPhone = "+91 98765 22334",
            doctorId = "doc_1",
            doctorName = "Dr. Rajesh Sharma",
            doctorSpeciality = "Cardiologist",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "Connaught Place, New Delhi",
            date = "2026-08-16",
            time = "05:00 PM",
            status = "Confirmed",
            notes = "Post-angioplasty checkup"
        ),
        Appointment(
            appointmentId = "apt_108",
            patientId = "pat_4",
            patientName = "Neha Verma",
            patientPhone = "+91 98765 33445",
            doctorId = "doc_1",
            doctorName = "Dr. Rajesh Sharma",
            doctorSpeciality = "Cardiologist",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "Connaught Place, New Delhi",
            date = "2026-08-14",
            time = "10:30 AM",
            status = "Completed",
            notes = "Palpitation investigation",
            isReviewed = true
        ),
        Appointment(
            appointmentId = "apt_109",
            patientId = "pat_5",
            patientName = "Suresh Kumar",
            patientPhone = "+91 98765 44556",
            doctorId = "doc_1",
            doctorName = "Dr. Rajesh Sharma",
            doctorSpeciality = "Cardiologist",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "Connaught Place, New Delhi",
            date = "2026-08-12",
            time = "06:30 PM",
            status = "Cancelled",
            notes = "Patient travel issue"
        ),
        Appointment(
            appointmentId = "apt_110",
            patientId = "pat_6",
            patientName = "Pooja Malhotra",
            patientPhone = "+91 98765 55667",
            doctorId = "doc_1",
            doctorName = "Dr. Rajesh Sharma",
            doctorSpeciality = "Cardiologist",
            clinicId = "cln_1",
            clinicName = "City Health & Cardiology Clinic",
            clinicAddress = "Connaught Place, New Delhi",
            date = "2026-08-11",
            time = "07:15 PM",
            status = "No-show",
            notes = "Patient did not attend"
        )
    )

    /**
     * Review carries no appointment id, so a review meets a visit only through patientId, doctorId
     * and date. apt_108 and rev_2 agree on pat_4, doc_1 and 2026-08-14. apt_104 has isReviewed
     * true, yet no row here pairs pat_1 with doc_3. rating is an Int, 4 or 5 in these rows, while
     * Doctor.rating is a Double kept apart. The three doc_1 reviews average (5+5+4)/3 = 4.67, not
     * the stored 4.9, and three rows is not reviewCount 148. doctorReply is null on rev_3, rev_5,
     * rev_7 and rev_9, so display code must handle a missing reply. createdDate is yyyy-MM-dd but
     * unsorted.
     */
    val reviews = listOf(
        Review(
            reviewId = "rev_1",
            patientId = "pat_1",
            patientName = "Aman Sharma",
            doctorId = "doc_1",
            rating = 5,
            reviewText = "Dr. Rajesh was extremely thorough and explained every aspect of my ECG and blood pressure readings calmly. Highly recommended!",
            tags = listOf("Friendly Doctor", "Accurate Diagnosis", "Minimal Wait Time"),
            doctorReply = "Thank you Aman! Wishing you great cardiovascular health.",
            createdDate = "2026-08-11"
        ),
        Review(
            reviewId = "rev_2",
            patientId = "pat_4",
            patientName = "Neha Verma",
            doctorId = "doc_1",
            rating = 5,
            reviewText = "Clinic is very clean and the assistant is very helpful. Dr. Rajesh gave me confidence and modified my medications effectively.",
            tags = listOf("Clean Clinic", "Clear Explanation"),
            doctorReply = "Appreciate your kind words Neha. Always here to help.",
            createdDate = "2026-08-14"
        ),
        Review(
            reviewId = "rev_3",
            patientId = "pat_7",
            patientName = "Deepak Joshi",
            doctorId = "doc_1",
            rating = 4,
            reviewText = "Great consultation. Clinic was slightly crowded but doctor spent a good 20 minutes discussing my lifestyle routine.",
            tags = listOf("Detailed Checkup"),
            doctorReply = null,
            createdDate = "2026-08-05"
        ),
        Review(
            reviewId = "rev_4",
            patientId = "pat_8",
            patientName = "Simran Kaur",
            doctorId = "doc_2",
            rating = 5,
            reviewText = "Painless root canal treatment! Dr. Ananya is so gentle and explains every step before doing it.",
            tags = listOf("Painless Procedure", "Modern Equipment"),
            doctorReply = "Thank you Simran for the sweet review!",
            createdDate = "2026-08-08"
        ),
        Review(
            reviewId = "rev_5",
            patientId = "pat_9",
            patientName = "Vikram Batra",
            doctorId = "doc_3",
            rating = 5,
            reviewText = "Suffered with acne for 2 years. Dr. Vikramaditya's prescription showed visible results in just 3 weeks.",
            tags = listOf("Effective Treatment", "Great Follow-up"),
            doctorReply = null,
            createdDate = "2026-08-02"
        ),
        Review(
            reviewId = "rev_6",
            patientId = "pat_10",
            patientName = "Priya Nair",
            doctorId = "doc_4",
            rating = 5,
            reviewText = "Dr. Sunita is a blessing for kids. My 4-year-old was totally comfortable during vaccination.",
            tags = listOf("Child Friendly", "Very Patient"),
            doctorReply = "Lots of love to little Advait!",
            createdDate = "2026-08-09"
        ),
        Review(
            reviewId = "rev_7",
            patientId = "pat_11",
            patientName = "Gaurav Sen",
            doctorId = "doc_5",
            rating = 5,
            reviewText = "Best orthopaedic in Karol Bagh. Solved my chronic knee pain with targeted physical rehab exercises without rushing to surgery.",
            tags = listOf("Honest Opinion", "Saved Surgery"),
            doctorReply = null,
            createdDate = "2026-08-01"
        ),
        Review(
            reviewId = "rev_8",
            patientId = "pat_12",
            patientName = "Monika Dixit",
            doctorId = "doc_6",
            rating = 5,
            reviewText = "Dr. Priya managed my pregnancy with utmost warmth and care. Always available over phone in emergencies.",
            tags = listOf("High Availability", "Empathetic"),
            doctorReply = "Heartiest congratulations on the baby girl!",
            createdDate = "2026-07-29"
        ),
        Review(
            reviewId = "rev_9",
            patientId = "pat_13",
            patientName = "Rajiv Khanna",
            doctorId = "doc_7",
            rating = 4,
            reviewText = "Relieved my severe sinus pressure and blockage. Very systematic testing.",
            tags = listOf("Quick Relief"),
            doctorReply = null,
            createdDate = "2026-07-25"
        ),
        Review(
            reviewId = "rev_10",
            patientId = "pat_14",
            patientName = "Ankit Mathur",
            doctorId = "doc_10",
            rating = 5,
            reviewText = "Our trusted family physician for 8 years. Never over-prescribes antibiotics. Truly ethical doctor.",
            tags = listOf("Ethical Care", "Always Available"),
            doctorReply = "Thank you Ankit, stay blessed.",
            createdDate = "2026-08-03"
        )
    )

    /**
     * The totals here equal the column sums of weeklyTrends, so editing one day means editing the
     * matching total as well. First column: 210+195+230+205+250+280+50 = 1420, the same as
     * profileViews. Second column: 28+24+31+27+35+41+0 = 186, the same as callsGenerated. Third
     * column: 14+12+16+13+18+21+0 = 94, the same as directionRequests. The Sun row has zero in
     * the second and third columns, so any per-day ratio between columns divides by zero there and
     * needs a guard. averageRating holds the same value as the rating on the doc_1 row, but the
     * two are separate literals and do not follow each other. subscriptionStatus names the plan by
     * its name inside free text, not by a plan id, so renaming a plan title leaves this
     * string unmatched. There is one analytics object, for doc_1 only, and no other doctor id has
     * one here.
     */
    val doctorAnalytics = DoctorAnalytics(
        doctorId = "doc_1",
        profileViews = 1420,
        searchAppearances = 3890,
        callsGenerated = 186,
        directionRequests = 94,
        appointmentBookings = 52,
        reviewsReceived = 148,
        averageRating = 4.9,
        subscriptionStatus = "ACTIVE (Gold Listing)",
        renewalDueDate = "2026-09-15",
        weeklyTrends = listOf(
            WeeklyMetric("Mon", 210, 28, 14),
            WeeklyMetric("Tue", 195, 24, 12),
            WeeklyMetric("Wed", 230, 31, 16),
            WeeklyMetric("Thu", 205, 27, 13),
            WeeklyMetric("Fri", 250, 35, 18),
            WeeklyMetric("Sat", 280, 41, 21),
            WeeklyMetric("Sun", 50, 0, 0)
        )
    )

    /**
     * userType, channel and status are upper-case text, unlike Appointment.status, and are
     * compared as exact strings. createdDate has a date but no time, so notifications from the same
     * day tie; all three here share one day, and list order is the only tiebreak. Messages repeat
     * appointment day and time as text with no appointment id, so they do not change when an
     * appointment does.
     */
    val notifications = listOf(
        NotificationItem(
            notificationId = "notif_1",
            userType = "PATIENT",
            channel = "APPOINTMENTS",
            title = "Appointment Confirmed",
            message = "Your consult with Dr. Rajesh Sharma is confirmed for 18 Aug at 10:00 AM.",
            status = "UNREAD",
            createdDate = "2026-08-15"
        ),
        NotificationItem(
            notificationId = "notif_2",
            userType = "DOCTOR",
            channel = "APPOINTMENTS",
            title = "New Booking Received",
            message = "Aman Sharma booked a Cardiology consult for 18 Aug at 10:00 AM.",
            status = "UNREAD",
            createdDate = "2026-08-15"
        ),
        NotificationItem(
            notificationId = "notif_3",
            userType = "PATIENT",
            channel = "ENQUIRIES",
            title = "Prescription Ready",
            message = "Your digital prescription from Dr. Rajesh Sharma has been uploaded.",
            status = "UNREAD",
            createdDate = "2026-08-15"
        )
    )

    /**
     * drugLicenseNumber holds two numbers in one string separated by " / ", and splitting must
     * use that exact separator. In every row distanceKm is below deliveryRadiusKm (0.8 < 8, 1.9 <
     * 5, 3.2 < 10, 4.1 < 6), so a within-radius filter keeps all four, and changing one value can
     * drop a pharmacy. deliveryRadiusKm is an Int and distanceKm is a Double, so such a comparison
     * widens the Int. Rows with isOpen24x7 false carry no opening hours, so nothing here says when
     * they are open. popularMedicines is free text, and searching it matches spelling only.
     */
    val pharmacies = listOf(
        Pharmacy(
            pharmacyId = "pharm_1",
            name = "Apollo Pharmacy 24x7 SuperStore",
            storeChain = "Apollo Pharmacy Ltd.",
            registeredPharmacist = "Manoj K. Verma (R.Ph)",
            pharmacistCouncilRegNo = "DPC/REG/2018/88921",
            drugLicenseNumber = "DL-20B-10928 / DL-21B-10929",
            gstin = "07AAACA1209B1ZN",
            address = "Shop 14-15, Inner Circle, Connaught Place, New Delhi",
            area = "Connaught Place",
            city = "New Delhi",
            pincode = "110001",
            contactNumber = "+91 11 2341 8890",
            whatsappNumber = "+91 98110 12345",
            latitude = 28.6315,
            longitude = 77.2167,
            rating = 4.9,
            reviewCount = 480,
            isOpen24x7 = true,
            deliveryAvailable = true,
            deliveryRadiusKm = 8,
            popularMedicines = listOf("Augmentin 625", "Lantus Insulin", "Jan Aushadhi Paracetamol", "Telma-H"),
            distanceKm = 0.8
        ),
        Pharmacy(
            pharmacyId = "pharm_2",
            name = "PMBJK Jan Aushadhi Kendra",
            storeChain = "PMBJP (Govt. of India)",
            registeredPharmacist = "Sunita Sharma (R.Ph)",
            pharmacistCouncilRegNo = "DPC/REG/2020/55410",
            drugLicenseNumber = "DL-20B-55412 / DL-21B-55413",
            gstin = "07AAEPK9812A1Z5",
            address = "Shop 8, DDA Market, Sector 9, Rohini, New Delhi",
            area = "Rohini Sector 9",
            city = "New Delhi",
            pincode = "110085",
            contactNumber = "+91 11 2755 4410",
            whatsappNumber = "+91 98112 88990",
            latitude = 28.7145,
            longitude = 77.1210,
            rating = 4.8,
            reviewCount = 320,
            isOpen24x7 = false,
            deliveryAvailable = true,
            deliveryRadiusKm = 5,
            popularMedicines = listOf("Generic Metformin", "Generic Atorvastatin", "Generic Azithral"),
            distanceKm = 1.9
        ),
        Pharmacy(
            pharmacyId = "pharm_3",
            name = "Guardian Pharmacy & Emergency Care",
            storeChain = "Guardian Lifecare Ltd.",
            registeredPharmacist = "Anjali Sengupta (B.Pharm)",
            pharmacistCouncilRegNo = "DPC/REG/2019/33219",
            drugLicenseNumber = "DL-20B-88410 / DL-21B-88411",
            gstin = "07AAACG9921D1ZO",
            address = "E-32, Main Market, South Extension Part 2, New Delhi",
            area = "South Extension 2",
            city = "New Delhi",
            pincode = "110049",
            contactNumber = "+91 11 4164 2200",
            whatsappNumber = "+91 98114 44556",
            latitude = 28.5685,
            longitude = 77.2205,
            rating = 4.7,
            reviewCount = 290,
            isOpen24x7 = true,
            deliveryAvailable = true,
            deliveryRadiusKm = 10,
            popularMedicines = listOf("Thyronorm 50mcg", "Clexane 40mg", "Pan-D", "Allegra 120"),
            distanceKm = 3.2
        ),
        Pharmacy(
            pharmacyId = "pharm_4",
            name = "MedPlus Chemist & Wellness",
            storeChain = "MedPlus Health Services",
            registeredPharmacist = "Pramod Tiwari (R.Ph)",
            pharmacistCouncilRegNo = "DPC/REG/2021/77102",
            drugLicenseNumber = "DL-20B-99120 / DL-21B-99121",
            gstin = "07AABCM8812K1Z9",
            address = "Plot 22, Sector 12 Main Market, Dwarka, New Delhi",
            area = "Dwarka Sector 12",
            city = "New Delhi",
            pincode = "110075",
            contactNumber = "+91 11 2803 5510",
            whatsappNumber = "+91 98115 66778",
            latitude = 28.5910,
            longitude = 77.0420,
            rating = 4.8,
            reviewCount = 240,
            isOpen24x7 = false,
            deliveryAvailable = true,
            deliveryRadiusKm = 6,
            popularMedicines = listOf("Rosuvas 10mg", "Montair-LC", "Supradyn", "Shelcal 500"),
            distanceKm = 4.1
        )
    )

    // Function form the subscription repository calls; @JvmName keeps it apart from the val's JVM getter.
    @JvmName("subscriptionPlansList") fun getSubscriptionPlans(): List<SubscriptionPlan> = subscriptionPlans
}
