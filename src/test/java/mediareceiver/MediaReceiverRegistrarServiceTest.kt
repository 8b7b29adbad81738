/*
 * Checks MediaReceiverRegistrarService through its Cling annotations. Every method marked with
 * UpnpAction is invoked with all-null arguments, and its result is compared with the datatype its
 * output's state variable declares. A second test checks which PropertyChangeSupport the service
 * uses. The service is created as anonymous subclasses.
 */
package mediareceiver

import org.fourthline.cling.binding.annotations.UpnpAction
import org.fourthline.cling.binding.annotations.UpnpStateVariables
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MediaReceiverRegistrarServiceTest {
    private val service = object : MediaReceiverRegistrarService() {}
    private val cls = MediaReceiverRegistrarService::class.java
    /**
     * Maps each state variable's name to its datatype, read from the class-level
     * UpnpStateVariables annotation.
     */
    private val datatypes = cls.getAnnotation(UpnpStateVariables::class.java).value.associate { it.name to it.datatype }

    /** Each action's result has its declared type: int 1, empty bin.base64, or the ui4 counter it names. */
    @Test
    fun actionsAnswerAsDeclared() {
        val actions = cls.methods.filter { it.isAnnotationPresent(UpnpAction::class.java) }
        // Exactly seven public methods carry the action annotation.
        assertEquals(7, actions.size)
        for (m in actions) {
            // Each action declares exactly one output.
            val out = m.getAnnotation(UpnpAction::class.java).out.single()
            // Every parameter is null, so no action may depend on its arguments.
            val result = m.invoke(service, *arrayOfNulls<Any>(m.parameterCount))
            when (datatypes[out.stateVariable]) {
                "int" -> assertEquals(1, result)
                "bin.base64" -> assertArrayEquals(ByteArray(0), result as ByteArray)
                else -> assertSame(cls.fields.single { it.name.equals(out.name, true) }.get(service), result)
            }
        }
        // The authorization-granted counter starts at 0.
        assertEquals(0L, service.authorizationGrantedUpdateId.value)
    }

    @Test
    fun ownPropertyChangeSupportOnlyWhenNoneGiven() {
        var source: Any? = null
        service.propertyChangeSupport.addPropertyChangeListener { source = it.source }
        service.propertyChangeSupport.firePropertyChange("x", 0, 1)
        // With nothing given, the service makes its own support and sets itself as the event
        // source.
        assertSame(service, source)
        val given = java.beans.PropertyChangeSupport(this)
        // A support passed to the constructor is used as it is.
        assertSame(given, object : MediaReceiverRegistrarService(given) {}.propertyChangeSupport)
    }
}
