/*
 * Exposes a UPnP media receiver registrar through Cling's annotation binding. The class-level
 * annotations give the service id and type and declare the argument types. Each method marked as
 * an action becomes a UPnP action, and the four update-id fields are its state variables. No
 * action looks at its input. The counters start at zero and nothing in this class changes them,
 * and because the class is abstract, it has to be subclassed before it can be used.
 */
package mediareceiver;

import java.beans.PropertyChangeSupport;

import org.fourthline.cling.binding.annotations.UpnpAction;
import org.fourthline.cling.binding.annotations.UpnpInputArgument;
import org.fourthline.cling.binding.annotations.UpnpOutputArgument;
import org.fourthline.cling.binding.annotations.UpnpService;
import org.fourthline.cling.binding.annotations.UpnpServiceId;
import org.fourthline.cling.binding.annotations.UpnpServiceType;
import org.fourthline.cling.binding.annotations.UpnpStateVariable;
import org.fourthline.cling.binding.annotations.UpnpStateVariables;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;

/**
 * X_MS_MediaReceiverRegistrar service that reports every device as authorized and validated.
 */
@UpnpService(
        serviceId = @UpnpServiceId(namespace = "microsoft.com", value = "X_MS_MediaReceiverRegistrar"),
        serviceType = @UpnpServiceType(namespace = "microsoft.com", value = "X_MS_MediaReceiverRegistrar", version = 1)
)
@UpnpStateVariables({
        // These four variables exist only to type the action arguments: device ids as strings,
        // results as ints, and registration messages as base64 binary. sendEvents = false keeps
        // them out of event notifications.
        @UpnpStateVariable(name = "A_ARG_TYPE_DeviceID", datatype = "string", sendEvents = false),
        @UpnpStateVariable(name = "A_ARG_TYPE_Result", datatype = "int", sendEvents = false),
        @UpnpStateVariable(name = "A_ARG_TYPE_RegistrationReqMsg", datatype = "bin.base64", sendEvents = false),
        @UpnpStateVariable(name = "A_ARG_TYPE_RegistrationRespMsg", datatype = "bin.base64", sendEvents = false)
})
public abstract class MediaReceiverRegistrarService {

    // eventMinimumDelta = 1 lets a change of at least one in this counter produce an event.
    @UpnpStateVariable(eventMinimumDelta = 1)
    public UnsignedIntegerFourBytes authorizationGrantedUpdateId = new UnsignedIntegerFourBytes(0L);

    @UpnpStateVariable(eventMinimumDelta = 1)
    public UnsignedIntegerFourBytes authorizationDeniedUpdateId = new UnsignedIntegerFourBytes(0L);

    @UpnpStateVariable
    public UnsignedIntegerFourBytes validationSucceededUpdateId = new UnsignedIntegerFourBytes(0L);

    @UpnpStateVariable
    public UnsignedIntegerFourBytes validationRevokedUpdateId = new UnsignedIntegerFourBytes(0L);

    // The field is never null, because the constructors fall back to a new instance that uses this
    // service as the event source.
    public final PropertyChangeSupport propertyChangeSupport;

    public MediaReceiverRegistrarService() {
        // Passes null so that the other constructor creates the PropertyChangeSupport.
        this(null);
    }

    public MediaReceiverRegistrarService(PropertyChangeSupport propertyChangeSupport) {
        // A caller-supplied instance is kept as is, so its listeners and its event source belong
        // to the caller.
        this.propertyChangeSupport =
                propertyChangeSupport == null ? new PropertyChangeSupport(this) : propertyChangeSupport;
    }

    public PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "Result", stateVariable = "A_ARG_TYPE_Result")
    )
    public int isAuthorized(
            @UpnpInputArgument(name = "DeviceID", stateVariable = "A_ARG_TYPE_DeviceID")
            String deviceId
    ) {
        // Returns 1 whatever DeviceID is received, and the value is sent as the int Result
        // argument.
        return 1;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "Result", stateVariable = "A_ARG_TYPE_Result")
    )
    public int isValidated(
            @UpnpInputArgument(name = "DeviceID", stateVariable = "A_ARG_TYPE_DeviceID")
            String deviceId
    ) {
        return 1;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "RegistrationRespMsg", stateVariable = "A_ARG_TYPE_RegistrationRespMsg")
    )
    public byte[] register(
            @UpnpInputArgument(name = "RegistrationReqMsg", stateVariable = "A_ARG_TYPE_RegistrationReqMsg")
            byte[] regMessage
    ) {
        // The request bytes are ignored, and an empty array is sent back as the response message.
        return new byte[0];
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "AuthorizationGrantedUpdateID")
    )
    public UnsignedIntegerFourBytes getAuthorizationGrantedUpdateId() {
        // Returns the field's own UnsignedIntegerFourBytes object, not a copy. The three getters below do the same.
        return authorizationGrantedUpdateId;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "AuthorizationDeniedUpdateID")
    )
    public UnsignedIntegerFourBytes getAuthorizationDeniedUpdateId() {
        return authorizationDeniedUpdateId;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "ValidationSucceededUpdateID")
    )
    public UnsignedIntegerFourBytes getValidationSucceededUpdateId() {
        return validationSucceededUpdateId;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "ValidationRevokedUpdateID")
    )
    public UnsignedIntegerFourBytes getValidationRevokedUpdateId() {
        return validationRevokedUpdateId;
    }
}
