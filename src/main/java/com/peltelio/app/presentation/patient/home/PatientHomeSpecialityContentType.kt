package com.peltelio.app.presentation.patient.home

// Default content type for the speciality row: no type for any item.
object PatientHomeSpecialityContentType : (Any?) -> Any? {
    /**
     * A constant result puts every row in one single content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
